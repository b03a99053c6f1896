/*
 * Polls the native void future, handing over a callback and continuation value through which
 * readiness is reported.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientAbortOauthAuthPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
