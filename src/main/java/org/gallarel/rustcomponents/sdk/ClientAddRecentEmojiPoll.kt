package org.gallarel.rustcomponents.sdk

/**
 * Void poll. The callback is invoked with the continuation value when the future can make
 * progress.
 */
internal object ClientAddRecentEmojiPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
