package org.gallarel.rustcomponents.sdk

/**
 * Uses the u64 variant because the result is an object handle carried as a Long.
 */
internal object ClientAwaitRoomRemoteEchoPoll : (Long, UniffiRustFutureContinuationCallback, Long) -> Unit {
    public override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
}
