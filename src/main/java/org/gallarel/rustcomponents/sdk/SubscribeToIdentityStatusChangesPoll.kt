/*
 * Polls the u64-returning Rust future; when it can progress, it signals readiness by invoking
 * callback with the continuation value.
 */
package org.gallarel.rustcomponents.sdk


internal object SubscribeToIdentityStatusChangesPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
    }
}
