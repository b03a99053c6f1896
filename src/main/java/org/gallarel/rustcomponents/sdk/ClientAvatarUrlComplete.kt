package org.gallarel.rustcomponents.sdk

/**
 * Returns the raw buffer. Any error lands in the call status.
 */
internal object ClientAvatarUrlComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
