/*
 * Polls the mark-as-read native future, which later calls callback with continuation to signal
 * readiness or that polling should continue.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineMarkAsReadPoll :
    (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
