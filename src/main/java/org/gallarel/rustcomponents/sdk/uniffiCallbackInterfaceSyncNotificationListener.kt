/*
 * Bridges Rust's sync notification callbacks to a Kotlin listener that Rust knows only by a
 * numeric handle, which each entry resolves through
 * FfiConverterTypeSyncNotificationListener.handleMap. onNotification lifts the notification and
 * room id buffers into Kotlin values and calls the listener. uniffiFree and uniffiClone manage
 * that handle's entry in the map. All three are packed into vtable, which register hands to the
 * native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSyncNotificationListener {

    internal object onNotification : UniffiCallbackInterfaceSyncNotificationListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `notification`: RustBuffer.ByValue, `roomId`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeSyncNotificationListener.handleMap.get(uniffiHandle)
            // Lifting happens inside this lambda, so uniffiTraitInterfaceCall runs both the buffer
            // conversion and the listener call under the same uniffiCallStatus.
            val makeCall = { ->
                uniffiObj.`onNotification`(
                    FfiConverterTypeNotificationItem.lift(`notification`),
                    FfiConverterString.lift(`roomId`),
                )
            }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }

    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSyncNotificationListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSyncNotificationListener.handleMap.clone(handle)
        }
    }

    // The VTable for this callback interface.
    internal var vtable = UniffiVTableCallbackInterfaceSyncNotificationListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onNotification,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        // Calls only reach the listener through this table, so it must be registered before Rust
        // invokes onNotification.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(vtable);
    }
}
