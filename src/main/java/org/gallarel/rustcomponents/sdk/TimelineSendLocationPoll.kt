package org.gallarel.rustcomponents.sdk

/**
 * Polls the void Rust future; native code later calls continuation with continuationData when it
 * can progress further.
 */
internal object TimelineSendLocationPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation, continuationData)
    }
    
}
