/*
 * Forwards the future handle, continuation callback and continuation value unchanged to the
 * buffer-specific native poll function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientRequestOpenidTokenPollRustBuffer : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
    }
}
