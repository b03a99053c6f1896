/*
 * Passes the future handle, continuation callback and continuation Long unchanged to UniffiLib's
 * void-future poll function.
 */
package org.gallarel.rustcomponents.sdk

internal object SetMediaRetentionPolicyPollFuture : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit
{
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
    }
}
