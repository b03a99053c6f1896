/*
 * Lets Rust code notify a Kotlin listener of identity status changes. The listener is addressed by
 * a Long handle into the converter's handle map. Each notification carries one buffer holding a
 * sequence of changes. That buffer is lifted into a list before the listener's call method runs.
 * register passes Rust the vtable holding the free, clone and call callbacks.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

@Suppress("ClassName")
public object uniffiCallbackInterfaceIdentityStatusChangeListener {
    internal object call : UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            identityStatusChange: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeIdentityStatusChangeListener.handleMap.get(uniffiHandle)
            // The lambda lifts the buffer with the sequence converter, so the listener receives
            // every change from one notification in a single call.
            val makeCall = { -> uniffiObj.call(
                    FfiConverterSequenceTypeIdentityStatusChange.lift(identityStatusChange),
            )
            }
            // call returns Unit, so the return writer has nothing to store.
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
            FfiConverterTypeIdentityStatusChangeListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Each cloned handle needs its own later uniffiFree.
            return FfiConverterTypeIdentityStatusChangeListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceIdentityStatusChangeListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            call,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(vtable)
    }
}
