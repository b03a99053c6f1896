package org.gallarel.rustcomponents.sdk

/**
 * Yields the raw RustBuffer. The status argument receives any error.
 */
internal object ClientAccountUrlComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
