/*
 * Connects Rust's search-results listener callbacks to Kotlin objects kept in
 * FfiConverterTypeSearchServiceResultsListener.handleMap, keyed by the Long handle Rust passes
 * back. onUpdate receives a RustBuffer holding a sequence of SearchServiceResultsUpdate values,
 * lifts it to a Kotlin list and delivers the whole batch in one call. Failures become
 * UNIFFI_CALLBACK_UNEXPECTED_ERROR, with the stack trace as the error text. uniffiFree and
 * uniffiClone manage the handle's lifetime, and register installs the vtable holding all three.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Callback function for the interface
@Suppress("TooGenericExceptionCaught")

internal object uniffiCallbackInterfaceSearchServiceResultsListener {
    internal object onUpdate: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            updates: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeSearchServiceResultsListener.handleMap.get(uniffiHandle)

            fun makeCall() = 
                 uniffiObj.`onUpdate`(
                    FfiConverterSequenceTypeSearchServiceResultsUpdate.lift(updates),
                )
            fun writeReturn(uniffiOwnedReturn: Unit) {
                Unit
            }

            try {
                // writeReturn does nothing because onUpdate returns Unit, so nothing is stored in
                // uniffiOutReturn.
                writeReturn(makeCall()) 
            } catch(e: Exception) {
                val err = try { e.stackTraceToString() } catch(_: Throwable) { "" }
            uniffiCallStatus.code = UNIFFI_CALLBACK_UNEXPECTED_ERROR
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)

            }
        }
    }


    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeSearchServiceResultsListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        /**
         * The Long from handleMap.clone is returned straight to Rust as the new handle.
         */
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSearchServiceResultsListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceSearchServiceResultsListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Registers the foreign callback with the Rust side.
    // This method is generated for each callback interface.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(vtable)
    }
}
