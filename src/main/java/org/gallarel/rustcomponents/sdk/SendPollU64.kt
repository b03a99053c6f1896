/*
 * Polls a native u64 future, passing the continuation callback and continuation value through so
 * the native side can signal readiness.
 */
package org.gallarel.rustcomponents.sdk

internal object SendPollU64 : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
}
