/*
 * Polls the i8 Rust future; native code calls continuation with continuationData when another poll
 * may make progress.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineRetrySendPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, continuation, continuationData)
    }
    
}
