/*
 * Finishes the latest-event-id native future, returning its raw buffer and writing any error into
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineLatestEventIdComplete :
    (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus) : RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
