/*
 * Delivers timeline changes from Rust to a Kotlin listener. Rust holds a Long handle, and onUpdate
 * resolves it through FfiConverterTypeTimelineListener.handleMap and passes on a lifted
 * TimelineDiff. The free and clone callbacks drop or duplicate entries in that same map.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceTimelineListener {
    internal object onUpdate : UniffiCallbackInterfaceTimelineListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `diff`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeTimelineListener.handleMap.get(uniffiHandle)
            // The lift happens inside the lambda, so decoding the buffer runs under
            // uniffiTraitInterfaceCall together with the listener call.
            val makeCall = { -> uniffiObj.onUpdate(
                    FfiConverterTypeTimelineDiff.lift(`diff`),
                ) }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Called when Rust releases its handle; it removes the listener's entry, so the map
            // stops holding it.
            FfiConverterTypeTimelineListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeTimelineListener.handleMap.clone(handle)
        }
    }

    /**
     * This is the structure that register passes to the native library.
     */
    internal var vtable = UniffiVTableCallbackInterfaceTimelineListener.UniffiByValue(
        uniffiFree,
        uniffiClone,onUpdate
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Must run before Rust can invoke any of these callbacks.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(vtable)
    }
}
