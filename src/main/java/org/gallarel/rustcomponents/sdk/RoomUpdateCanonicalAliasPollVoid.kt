/*
 * Polls the native void future; the callback receives the continuation value when the future is
 * ready to be polled or completed.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateCanonicalAliasPollVoid: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long,callback: UniffiRustFutureContinuationCallback,continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
