/*
 * Passes batches of room list entry updates from Rust to a Kotlin listener. The listener is found
 * by Long handle in FfiConverterTypeRoomListEntriesListener.handleMap. The free and clone entries
 * remove or duplicate handles in that map, and register hands the vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomListEntriesListener {
    internal object `onUpdate`: UniffiCallbackInterfaceRoomListEntriesListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`roomEntriesUpdate`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeRoomListEntriesListener.handleMap.get(uniffiHandle)
            // The argument is lifted as a sequence, so the listener receives a list of updates in
            // a single call, and the lift runs under uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeRoomListEntriesUpdate.lift(`roomEntriesUpdate`),
                )
            }
            // onUpdate returns Unit, so the out-return pointer is not written.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomListEntriesListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(vtable)
    }
}
