/*
 * Routes native calls into Kotlin listeners stored in
 * FfiConverterTypeKnockRequestsListener.handleMap under Long handles. The vtable bundles three
 * callbacks that share that map: free removes a handle, clone duplicates it, and call fetches the
 * listener and passes it the joinRequests buffer lifted into a sequence of KnockRequest values.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceKnockRequestsListener {
    internal object call : UniffiCallbackInterfaceKnockRequestsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `joinRequests`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle passed from the native side selects which stored listener is called.
            val uniffiObj = FfiConverterTypeKnockRequestsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceTypeKnockRequest.lift(`joinRequests`),
                )
            }
            // No value comes back from the listener, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeKnockRequestsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeKnockRequestsListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceKnockRequestsListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            call,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(vtable)
    }
}
