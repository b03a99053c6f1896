/*
 * Polls the buffer-returning Rust future by handle, passing the continuation callback and its Long
 * continuation value straight to UniffiLib.
 */
package org.gallarel.rustcomponents.sdk

internal object ContentScannerPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
    }
}
