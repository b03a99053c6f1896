/*
 * Routes native calls into Kotlin listeners stored in
 * FfiConverterTypeLiveLocationsListener.handleMap under Long handles. The vtable bundles three
 * callbacks that share that map: free removes a handle, clone duplicates it, and onUpdate fetches
 * the listener and hands it the updates buffer lifted into LiveLocationShareUpdate values.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceLiveLocationsListener {
    internal object onUpdate : UniffiCallbackInterfaceLiveLocationsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `updates`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeLiveLocationsListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeLiveLocationShareUpdate.lift(`updates`),
                )
            }
            val writeReturn = { _: Unit -> }
            // Lifting and the listener call both sit inside makeCall, so both run through
            // uniffiTraitInterfaceCall with the call status.
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeLiveLocationsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeLiveLocationsListener.handleMap.clone(handle)
        }
    }

    /**
     * The constructor takes its arguments in free, clone, method order, and register passes this
     * value to the native library.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceLiveLocationsListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(vtable)
    }
}
