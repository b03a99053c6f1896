/*
 * Polls the rust-buffer native future by handle and passes the continuation callback and its data
 * through unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object SearchUsersPollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, continuation, continuationData)
    }
}
