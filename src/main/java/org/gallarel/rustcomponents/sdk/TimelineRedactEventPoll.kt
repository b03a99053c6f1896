/*
 * Polls the void Rust future; native code later invokes continuation with continuationData once it
 * can progress.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineRedactEventPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationData: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation, continuationData)
    }
    
}
