/*
 * Routes native calls for a send-queue room update listener to Kotlin objects that the native side
 * holds only as Long handles in FfiConverterTypeSendQueueRoomUpdateListener.handleMap. onUpdate
 * lifts a room id and a RoomSendQueueUpdate and passes them to the listener. uniffiFree and
 * uniffiClone remove or duplicate handles in that map, and register gives the native library the
 * vtable holding all three.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

public object uniffiCallbackInterfaceSendQueueRoomUpdateListener {
    internal object onUpdate: UniffiCallbackInterfaceSendQueueRoomUpdateListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            roomId: RustBuffer.ByValue,
            update: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // This lookup uses the shared map that uniffiFree and uniffiClone also change.
            val uniffiObj = FfiConverterTypeSendQueueRoomUpdateListener.handleMap.get(uniffiHandle)
            // The call is deferred in a lambda so that uniffiTraitInterfaceCall, which also
            // receives uniffiCallStatus, is the one that runs it.
            val makeCall = { ->
                uniffiObj.onUpdate(
                    FfiConverterString.lift(roomId),
                    FfiConverterTypeRoomSendQueueUpdate.lift(update),
                )
            }
            // onUpdate produces Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSendQueueRoomUpdateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSendQueueRoomUpdateListener.handleMap.clone(handle)
        }
    }

    /**
     * This field holds the struct given to register, so it stays referenced by this object.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomupdatelistener(vtable)
    }
}
