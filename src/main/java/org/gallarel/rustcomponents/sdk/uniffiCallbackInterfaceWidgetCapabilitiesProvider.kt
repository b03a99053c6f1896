/*
 * Lets Rust call a Kotlin WidgetCapabilitiesProvider through a vtable of three callback objects.
 * Rust identifies the provider by a Long handle, which is looked up in
 * FfiConverterTypeWidgetCapabilitiesProvider.handleMap; uniffiClone and uniffiFree change that
 * map's entries. acquireCapabilities runs the suspend call in a coroutine and reports the result
 * through the completion callback Rust supplies, passing back uniffiCallbackData. The coroutine's
 * job is stored in uniffiForeignFutureHandleMap, and its handle is returned to Rust with a dropped
 * callback. register hands the vtable to Rust.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object uniffiCallbackInterfaceWidgetCapabilitiesProvider {
    
    

    internal object acquireCapabilities : UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0 {
        override fun callback(
            uniffiHandle: Long,
            capabilities: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,
            uniffiCallbackData: Long,
            uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeWidgetCapabilitiesProvider.handleMap.get(uniffiHandle)
            val makeCall = suspend {
                uniffiObj.acquireCapabilities(
                    FfiConverterTypeWidgetCapabilities.lift(capabilities),
                )
            }

            // The success path lowers the result into a RustBuffer and pairs it with a default
            // call status.
            val uniffiHandleSuccess = { returnValue: WidgetCapabilities ->
                val uniffiResult = UniffiForeignFutureResultRustBuffer.UniffiByValue(
                    FfiConverterTypeWidgetCapabilities.lower(returnValue),
                    UniffiRustCallStatus.ByValue()
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
                        // The error path sends an empty RustBuffer with the given status, so Rust
                        // must read the status to see the outcome.
                        val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(
                    uniffiCallbackData, UniffiForeignFutureResultRustBuffer.UniffiByValue(
                        RustBuffer.ByValue(),
                        callStatus,
                    )
                )
            }

            // Runs the call in a detached coroutine; its job is kept so Rust can cancel it on drop.
            val job = GlobalScope.launch {
                // Any Exception thrown by the provider becomes UNIFFI_CALL_UNEXPECTED_ERROR, with
                // e.toString() as the message.
                val callResult = try {
                    makeCall()
                } catch (e: kotlin.Exception) {
                    uniffiHandleError(
                        UniffiRustCallStatus.create(
                            UNIFFI_CALL_UNEXPECTED_ERROR,
                            FfiConverterString.lower(e.toString()),
                        )
                    )
                    // Returning here keeps the success callback from also firing, so Rust gets
                    // exactly one completion.
                    return@launch
                }
                uniffiHandleSuccess(callResult)
            }
            // The dropped callback later uses this handle to find and cancel the job.
            val handle = uniffiForeignFutureHandleMap.insert(job)

            // Writes the handle and the drop callback into Rust's out-parameter.
            uniffiOutDroppedCallback.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    handle,
                    uniffiForeignFutureDroppedCallbackImpl,
                )
            )
        }
    }
    

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeWidgetCapabilitiesProvider.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeWidgetCapabilitiesProvider.handleMap.clone(handle)
        }
    }

    /**
     * Arguments follow the struct's field order: free, clone, then the method.
     */
    internal var vtable = UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider.UniffiByValue(
        uniffiFree,
        uniffiClone,
        acquireCapabilities,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(vtable)
    }
}
