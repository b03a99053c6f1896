/*
 * Polls the buffer-returning Rust future, which reports readiness by invoking callback with the
 * given continuation value.
 */
package org.gallarel.rustcomponents.sdk


internal object SuggestedRoleForUserPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
    }
}
