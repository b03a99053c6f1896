/*
 * Polls the i8 Rust future by handle, passing the continuation callback and the continuationData
 * value that Rust hands back to it.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLivekitRtcSupportedPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, continuation, continuationData)
    }
}
