package org.gallarel.rustcomponents.sdk

/**
 * The account data result crosses as a RustBuffer, hence the rust_buffer poll variant.
 */
internal object ClientAccountDataPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
