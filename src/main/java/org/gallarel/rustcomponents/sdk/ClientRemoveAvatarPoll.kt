/*
 * Passes the future handle, continuation callback and continuation value straight through to the
 * native void poll function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientRemoveAvatarPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
