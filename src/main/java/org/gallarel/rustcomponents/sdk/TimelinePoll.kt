/*
 * Polls the u64-returning Rust future; readiness is signalled by invoking callback with the
 * supplied continuation value.
 */
package org.gallarel.rustcomponents.sdk


internal object TimelinePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
    }
}
