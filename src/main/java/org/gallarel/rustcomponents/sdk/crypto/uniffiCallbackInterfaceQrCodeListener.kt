/*
 * Routes QR code state changes from native code to a Kotlin object kept in
 * FfiConverterTypeQrCodeListener.handleMap under a long handle. Once register has given the vtable
 * to the native library, onChange finds the object, lifts the state buffer with
 * FfiConverterTypeQrCodeState and makes the call through uniffiTraitInterfaceCall. clone and free
 * work on the same map.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceQrCodeListener {

    internal object onChange: UniffiCallbackInterfaceQrCodeListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`state`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            // The lookup runs before the call wrapper, outside uniffiTraitInterfaceCall.
            val uniffiObj = FfiConverterTypeQrCodeListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onChange(
                    FfiConverterTypeQrCodeState.lift(`state`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes the map entry for the handle that native code releases.
            FfiConverterTypeQrCodeListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeQrCodeListener.handleMap.clone(handle)
        }
    }


    internal var vtable = UniffiVTableCallbackInterfaceQrCodeListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onChange,
    )

    internal fun `register`(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_qrcodelistener(vtable)
    }
}
