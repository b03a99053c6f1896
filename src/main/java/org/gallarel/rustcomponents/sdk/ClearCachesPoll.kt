/*
 * Polls the void Rust future by handle, handing the callback and continuation value on to
 * UniffiLib unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object ClearCachesPoll: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
