/*
 * Bridges Rust calls into a Kotlin thread-list pagination-state listener. Rust refers to the
 * listener only by a Long handle. onUpdate looks the object up in the shared handleMap, lifts the
 * RustBuffer into a pagination state and invokes the listener. uniffiClone and uniffiFree let Rust
 * duplicate and release handles in that same map, and register hands the vtable of these three
 * callbacks to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk_ui.FfiConverterTypeThreadListPaginationState

internal object uniffiCallbackInterfaceThreadListPaginationStateListener {
    internal object onUpdate : UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // Resolves the handle Rust passed to the listener object stored in handleMap.
            val uniffiObj = FfiConverterTypeThreadListPaginationStateListener.handleMap.get(uniffiHandle)
            val makeCall = { -> uniffiObj.onUpdate(
                    FfiConverterTypeThreadListPaginationState.lift(`state`),
                ) }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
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
            FfiConverterTypeThreadListPaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeThreadListPaginationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Arguments are positional: free first, then clone, then onUpdate.
     */
    internal var vtable = UniffiVTableCallbackInterfaceThreadListPaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,onUpdate
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(vtable)
    }
}
