/*
 * Polls the backward-pagination native future, which later calls callback with continuation to
 * signal readiness or that polling should continue.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePaginateBackwardsPoll :
    (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation)
    }
}
