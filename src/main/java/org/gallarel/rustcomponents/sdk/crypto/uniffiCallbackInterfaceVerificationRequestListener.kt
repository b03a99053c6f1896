/*
 * Same bridge as for the SAS listener, but for verification request listeners kept in
 * FfiConverterTypeVerificationRequestListener.handleMap. A native call carries a Long handle and a
 * serialized state. onChange resolves the handle, lifts the state into a verification request
 * state and calls the listener's onChange inside uniffiTraitInterfaceCall, so the call status
 * reports the outcome. The clone and free entries create and release handles in the same map that
 * onChange reads.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS")
object uniffiCallbackInterfaceVerificationRequestListener {
    object onChange : UniffiCallbackInterfaceVerificationRequestListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,

        ) {
            val uniffiObj = FfiConverterTypeVerificationRequestListener.handleMap.get(uniffiHandle)
            // Deferred in a lambda so uniffiTraitInterfaceCall can run it and record the outcome
            // in uniffiCallStatus.
            val makeCall = {
                    uniffiObj.`onChange`(
                        FfiConverterTypeVerificationRequestState.lift(state),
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
    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops this handle's entry, so later lookups of it no longer reach the listener.
            FfiConverterTypeVerificationRequestListener.handleMap.remove(handle)
        }
    }
    object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeVerificationRequestListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceVerificationRequestListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onChange,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Gives the native library the free, clone and onChange entries.
        lib.uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_verificationrequestlistener(vtable)
    }
}
