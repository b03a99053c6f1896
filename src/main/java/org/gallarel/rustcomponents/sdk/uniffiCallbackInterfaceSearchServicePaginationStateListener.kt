/*
 * Bridges a Rust-side pagination-state listener to a Kotlin object. Rust holds only a Long handle,
 * and each callback resolves it through
 * FfiConverterTypeSearchServicePaginationStateListener.handleMap. onUpdate lifts the incoming
 * RustBuffer into a pagination state and forwards it to the listener, while uniffiFree and
 * uniffiClone remove or clone handles in the same map. The three are packed into vtable, which
 * register hands to the native library, so register must run before Rust can invoke any of them.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import uniffi.matrix_sdk_ui.FfiConverterTypeSearchServicePaginationState

// Callback function for the interface
@Suppress("TooGenericExceptionCaught")

internal object uniffiCallbackInterfaceSearchServicePaginationStateListener {
    internal object onUpdate: UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            paginationState: uniffi.matrix_sdk_ui.RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSearchServicePaginationStateListener.handleMap.get(uniffiHandle)

            fun makeCall() = 
                 uniffiObj.`onUpdate`(
                    FfiConverterTypeSearchServicePaginationState.lift(paginationState),
                )
            fun writeReturn(uniffiOwnedReturn: Unit) {
                Unit
            }

            try {
                // The listener returns Unit, so writeReturn writes nothing and uniffiOutReturn
                // stays untouched.
                writeReturn(makeCall()) 
            } catch(e: Exception) {
                // If even rendering the stack trace fails, an empty string is sent as the error
                // text instead.
                val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
            uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)

            }
        }
    }


    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSearchServicePaginationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSearchServicePaginationStateListener.handleMap.clone(handle)
        }
    }

    /**
     * Arguments are positional, so their order must match the vtable constructor's parameter
     * order.
     */
    internal var vtable = UniffiVTableCallbackInterfaceSearchServicePaginationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(vtable)
    }
}
