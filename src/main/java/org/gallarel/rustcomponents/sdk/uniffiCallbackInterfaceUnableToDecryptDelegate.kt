/*
 * Routes unable-to-decrypt reports from Rust to a Kotlin delegate. onUtd resolves the delegate
 * from its Long handle in FfiConverterTypeUnableToDecryptDelegate.handleMap, lifts the RustBuffer
 * into an UnableToDecryptInfo and calls the delegate. uniffiClone and uniffiFree manage handle
 * lifetime in that map, and register installs all three callbacks with the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceUnableToDecryptDelegate {
    internal object onUtd : UniffiCallbackInterfaceUnableToDecryptDelegateMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `info`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeUnableToDecryptDelegate.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.onUtd(
                    FfiConverterTypeUnableToDecryptInfo.lift(`info`),
                ) }
            // There is no return value, so uniffiOutReturn is left untouched.
            val writeReturn = { _:Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeUnableToDecryptDelegate.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeUnableToDecryptDelegate.handleMap.clone(handle)
        }
    }

    /**
     * Held in a field of this object, so the structure stays reachable after register passes it to
     * native code.
     */
    internal var vtable = UniffiVTableCallbackInterfaceUnableToDecryptDelegate.UniffiByValue(
        uniffiFree,
        uniffiClone,onUtd
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(vtable)
    }
}
