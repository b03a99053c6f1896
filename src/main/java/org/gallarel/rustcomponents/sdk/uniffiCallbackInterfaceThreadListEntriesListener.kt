/*
 * Carries thread list changes from Rust to a Kotlin listener registered in
 * FfiConverterTypeThreadListEntriesListener.handleMap. Rust passes a handle plus a buffer holding
 * a sequence of ThreadListUpdate values. onUpdate lifts the whole sequence and delivers it to the
 * listener in a single call. uniffiFree and uniffiClone remove or duplicate the handle's map
 * entry, and register hands the vtable of these three to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceThreadListEntriesListener {

    internal object onUpdate : UniffiCallbackInterfaceThreadListEntriesListenerMethod0 {
        override fun callback(`uniffiHandle`: Long, `diff`: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeThreadListEntriesListener.handleMap.get(uniffiHandle)
            // Lifting the buffer inside makeCall puts decoding under the same uniffiCallStatus as
            // the listener call.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeThreadListUpdate.lift(`diff`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }

    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeThreadListEntriesListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeThreadListEntriesListener.handleMap.clone(handle)
        }
    }

    // The VTable for this callback interface.
    internal var vtable = UniffiVTableCallbackInterfaceThreadListEntriesListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(vtable);
    }
}
