/*
 * Lets Rust deliver send-queue updates to a Kotlin listener. Rust refers to the listener by a Long
 * handle, and every callback here resolves or edits that handle through
 * FfiConverterTypeSendQueueListener.handleMap. onUpdate lifts a single RoomSendQueueUpdate from
 * the RustBuffer and forwards it, reporting any Exception back through uniffiCallStatus instead of
 * throwing. register must be called with the library before Rust can reach these callbacks, since
 * it is what passes the vtable across.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback function for the interface
@Suppress("TooGenericExceptionCaught")

internal object uniffiCallbackInterfaceSendQueueListener {
    internal object onUpdate: UniffiCallbackInterfaceSendQueueListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            update: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSendQueueListener.handleMap.get(uniffiHandle)

            fun makeCall() = 
                 uniffiObj.`onUpdate`(
                    FfiConverterTypeRoomSendQueueUpdate.lift(update),
                )
            fun writeReturn(uniffiOwnedReturn: Unit) {
                Unit
            }

            try {
                writeReturn(makeCall()) 
            } catch(e: Exception) {
                // The text is lowered with FfiConverterString into error_buf, and an empty message
                // is used if stackTraceToString itself throws.
                val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
            uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)

            }
        }
    }


    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSendQueueListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSendQueueListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceSendQueueListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(vtable)
    }
}
