/*
 * Polls the void native future by handle and passes the continuation callback and its data
 * straight to the native poll function.
 */
package org.gallarel.rustcomponents.sdk

internal object RestoreSessionPollVoid : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    override fun invoke(future: Long, continuation: UniffiRustFutureContinuationCallback, continuationData: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, continuation, continuationData)
    }
}
