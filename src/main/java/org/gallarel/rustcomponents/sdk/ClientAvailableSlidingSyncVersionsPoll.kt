package org.gallarel.rustcomponents.sdk

/**
 * The versions list crosses as a RustBuffer, so the buffer poll is required.
 */
internal object ClientAvailableSlidingSyncVersionsPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
