/*
 * Routes native pagination-state updates to a Kotlin listener through a table of onUpdate, free
 * and clone. Each entry is keyed by a Long handle into the handleMap of
 * FfiConverterTypeSpaceRoomListPaginationStateListener. free removes the handle's entry, and clone
 * returns what handleMap.clone gives back. register hands the table to the native init function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk_ui.FfiConverterTypeSpaceRoomListPaginationState

internal object uniffiCallbackInterfaceSpaceRoomListPaginationStateListener {
    internal object onUpdate : UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            paginationState: uniffi.matrix_sdk_ui.RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.onUpdate(FfiConverterTypeSpaceRoomListPaginationState.lift(paginationState)) }
            // onUpdate returns Unit, so the writer ignores its input and uniffiOutReturn is never
            // written.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeSpaceRoomListPaginationStateListener.handleMap.clone(handle)
    }

    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(vtable)
    }
}
