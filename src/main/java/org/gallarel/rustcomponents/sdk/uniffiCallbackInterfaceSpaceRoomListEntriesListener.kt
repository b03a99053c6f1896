/*
 * Lets native code call a Kotlin space room list entries listener through a three-entry table of
 * onUpdate, free and clone. Each entry gets a Long handle and resolves it in the handleMap of
 * FfiConverterTypeSpaceRoomListEntriesListener, so only handles cross the boundary. free drops the
 * handle's entry, and clone delegates to handleMap.clone. register hands the table to the native
 * init function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSpaceRoomListEntriesListener {
    internal object onUpdate : UniffiCallbackInterfaceSpaceRoomListEntriesListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            rooms: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSpaceRoomListEntriesListener.handleMap.get(uniffiHandle)
            // The rooms buffer is lifted into a list of SpaceListUpdate inside the lambda, so
            // lifting runs only when uniffiTraitInterfaceCall invokes makeCall.
            val makeCall = { -> uniffiObj.onUpdate(FfiConverterSequenceTypeSpaceListUpdate.lift(rooms)) }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeSpaceRoomListEntriesListener.handleMap.clone(handle)
    }

    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(vtable)
    }
}
