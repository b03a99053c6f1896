/*
 * Polls the native future by handle; the native side later invokes the callback with the given
 * continuation value when it can progress.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMemberDisplayNamePollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
    }
}
