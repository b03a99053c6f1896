/*
 * Polls the native u64 future, handing it the continuation callback and the handle to pass back
 * when it can make progress, so polling comes before completion.
 */
package org.gallarel.rustcomponents.sdk

internal object AddListenerPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        continuation: UniffiRustFutureContinuationCallback,
        continuationHandle: Long,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, continuation, continuationHandle)
}
