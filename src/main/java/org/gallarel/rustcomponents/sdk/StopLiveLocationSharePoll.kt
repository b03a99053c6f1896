/*
 * Asks the void Rust future to make progress; it signals readiness by invoking callback with the
 * given continuation.
 */
package org.gallarel.rustcomponents.sdk


internal object StopLiveLocationSharePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
