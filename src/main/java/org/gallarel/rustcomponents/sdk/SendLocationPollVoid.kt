/*
 * Polls a native void future, passing the continuation callback and continuation value through so
 * the native side can signal progress.
 */
package org.gallarel.rustcomponents.sdk

internal object SendLocationPollVoid :
    Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(
        future: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
