/*
 * Finishes the native event-lookup future, returning its raw buffer result and writing any error
 * into status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineGetEventTimelineItemByEventIdComplete :
    (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus) : RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
