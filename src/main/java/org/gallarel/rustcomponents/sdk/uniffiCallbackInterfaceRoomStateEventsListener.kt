/*
 * Hands room state event updates from Rust to a Kotlin listener as a list of strings. The listener
 * sits under a Long handle in FfiConverterTypeRoomStateEventsListener.handleMap, which the
 * onUpdate, free and clone entries share. register delivers their vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomStateEventsListener {
    internal object `onUpdate`: UniffiCallbackInterfaceRoomStateEventsListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`events`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomStateEventsListener.handleMap.get(uniffiHandle)
            // The events buffer is lifted as a sequence of strings inside the lambda, and so
            // within uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceString.lift(`events`),
                )
            }
            // There is nothing to return, because the listener method yields Unit.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomStateEventsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomStateEventsListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomStateEventsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomstateeventslistener(vtable)
    }
}
