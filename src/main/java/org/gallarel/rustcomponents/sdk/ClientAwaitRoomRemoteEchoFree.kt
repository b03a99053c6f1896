package org.gallarel.rustcomponents.sdk

/**
 * Frees the u64 future. The variant must match the poll and complete calls.
 */
internal object ClientAwaitRoomRemoteEchoFree : (Long) -> Unit {
    public override fun invoke(future: Long) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
}
