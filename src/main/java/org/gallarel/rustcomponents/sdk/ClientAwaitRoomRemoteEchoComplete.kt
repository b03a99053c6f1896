package org.gallarel.rustcomponents.sdk

/**
 * Returns the Long handle. Errors are written into the status argument.
 */
internal object ClientAwaitRoomRemoteEchoComplete : (Long, UniffiRustCallStatus) -> Long {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
}
