/*
 * Drives the native void future forward; the callback is later given the continuation value so the
 * suspended caller can resume.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateHistoryVisibilityPollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
