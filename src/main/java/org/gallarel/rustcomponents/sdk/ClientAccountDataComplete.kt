package org.gallarel.rustcomponents.sdk

/**
 * Returns the raw buffer. Errors are reported through the call status argument.
 */
internal object ClientAccountDataComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
