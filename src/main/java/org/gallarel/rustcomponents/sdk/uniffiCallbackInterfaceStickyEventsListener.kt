/*
 * Delivers sticky event updates from Rust to a Kotlin listener. Rust passes a Long handle that
 * FfiConverterTypeStickyEventsListener.handleMap resolves to the listener. The free and clone
 * entries update handles in that map, and register sends the vtable of all three entries to the
 * native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceStickyEventsListener {
    internal object `onUpdate`: UniffiCallbackInterfaceStickyEventsListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`update`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeStickyEventsListener.handleMap.get(uniffiHandle)
            // The update is lifted inside this lambda, so its conversion happens within
            // uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeStickyEventsUpdate.lift(`update`),
                )
            }
            // The result is Unit, so uniffiOutReturn is not written.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeStickyEventsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeStickyEventsListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceStickyEventsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_stickyeventslistener(vtable)
    }
}
