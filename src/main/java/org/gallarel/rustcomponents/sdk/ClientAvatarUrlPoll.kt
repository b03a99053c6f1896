/*
 * Wraps the native rust_buffer poll as a callable object, used alongside the matching rust_buffer
 * complete and free objects.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Buffer poll for the avatar URL future.
 */
internal object ClientAvatarUrlPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    /**
     * All three arguments pass straight through to the native poll unchanged.
     */
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
