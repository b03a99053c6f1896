package org.gallarel.rustcomponents.sdk

/**
 * Uses the same buffer-returning poll as account data, for this future's handle.
 */
internal object ClientAccountUrlPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
