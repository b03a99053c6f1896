/*
 * Requests progress on the native void future, handing the callback and continuation value through
 * so the waiter can resume.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserPollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
