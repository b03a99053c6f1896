/*
 * Routes native space updates to a Kotlin listener through a table of onUpdate, free and clone.
 * Each entry resolves a Long handle in the handleMap of
 * FfiConverterTypeSpaceRoomListSpaceListener. free removes the entry, and clone delegates to
 * handleMap.clone. register passes the table to the native init function.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceSpaceRoomListSpaceListener {
    internal object onUpdate : UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            space: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus
        ) {
            val uniffiObj = FfiConverterTypeSpaceRoomListSpaceListener.handleMap.get(uniffiHandle)
            // The buffer is lifted as an optional SpaceRoom, so the listener can receive null.
            val makeCall = { -> uniffiObj.onUpdate(FfiConverterOptionalTypeSpaceRoom.lift(space)) }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSpaceRoomListSpaceListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long) = FfiConverterTypeSpaceRoomListSpaceListener.handleMap.clone(handle)
    }

    /**
     * The constructor arguments are positional, so free, clone and onUpdate must stay in this
     * order to match UniffiByValue.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(vtable)
    }
}
