/*
 * Routes native calls into Kotlin listeners stored in
 * FfiConverterTypeIgnoredUsersListener.handleMap under Long handles. The vtable bundles three
 * callbacks that share that map: free removes a handle, clone duplicates it, and call fetches the
 * listener and passes it the lifted list of ignored user IDs.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceIgnoredUsersListener {
    internal object call : UniffiCallbackInterfaceIgnoredUsersListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `ignoredUserIds`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeIgnoredUsersListener.handleMap.get(uniffiHandle)
            // The buffer is lifted inside the lambda, so the conversion runs under
            // uniffiTraitInterfaceCall together with the listener call.
            val makeCall = { ->
                uniffiObj.`call`(
                    FfiConverterSequenceString.lift(`ignoredUserIds`),
                )
            }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeIgnoredUsersListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeIgnoredUsersListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceIgnoredUsersListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            call,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(vtable)
    }
}
