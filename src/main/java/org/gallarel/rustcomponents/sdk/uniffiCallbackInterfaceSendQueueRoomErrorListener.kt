/*
 * Routes native calls for a send-queue room error listener to Kotlin objects that the native side
 * knows only by Long handles, which are resolved through
 * FfiConverterTypeSendQueueRoomErrorListener.handleMap. onError converts its buffers and calls the
 * listener, while uniffiFree and uniffiClone remove or duplicate handles in that same map.
 * register passes the vtable of all three to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

public object uniffiCallbackInterfaceSendQueueRoomErrorListener {
    internal object onError: UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            roomId: RustBuffer.ByValue,
            error: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle is looked up in the map that uniffiFree removes entries from.
            val uniffiObj = FfiConverterTypeSendQueueRoomErrorListener.handleMap.get(uniffiHandle)
            // The listener call is wrapped in a lambda and handed to uniffiTraitInterfaceCall with
            // the call status. roomId is lifted to a String and error to a SendQueueRoomError.
            val makeCall = { ->
                uniffiObj.onError(
                    FfiConverterString.lift(roomId),
                    FfiConverterTypeSendQueueRoomError.lift(error),
                )
            }
            // onError returns Unit, so nothing is written and uniffiOutReturn goes unused.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSendQueueRoomErrorListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSendQueueRoomErrorListener.handleMap.clone(handle)
        }
    }

    /**
     * The struct is kept as a field of this object, so it stays referenced after register returns.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSendQueueRoomErrorListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onError,
    )

    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomerrorlistener(vtable)
    }
}
