/*
 * Polls the native void future; when it can make progress, the callback is invoked with the given
 * continuation value.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticePollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
