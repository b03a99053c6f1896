/*
 * Delivers typing notifications from Rust to a Kotlin listener. The method is named call rather
 * than onUpdate, and its argument is lifted as a sequence of strings, the typing user IDs. Handle
 * lookup, clone and free otherwise go through
 * FfiConverterTypeTypingNotificationsListener.handleMap like the other callback bridges.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceTypingNotificationsListener {
    internal object call : UniffiCallbackInterfaceTypingNotificationsListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `typingUserIds`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeTypingNotificationsListener.handleMap.get(uniffiHandle)
            // The lambda is run by uniffiTraitInterfaceCall, which is handed uniffiCallStatus
            // alongside it.
            val makeCall = { -> uniffiObj.call(
                    FfiConverterSequenceString.lift(`typingUserIds`),
                ) }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeTypingNotificationsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Rust uses whatever handleMap.clone returns as the handle for the duplicated
            // reference.
            return FfiConverterTypeTypingNotificationsListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceTypingNotificationsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,call
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(vtable)
    }
}
