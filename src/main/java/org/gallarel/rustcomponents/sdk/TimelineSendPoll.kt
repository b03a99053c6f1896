/*
 * Polls the u64 Rust future; native code invokes continuation with continuationData when another
 * poll may make progress.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineSendPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, continuation, continuationData)
    }
    
}
