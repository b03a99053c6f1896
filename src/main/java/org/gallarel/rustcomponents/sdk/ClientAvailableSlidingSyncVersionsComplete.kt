package org.gallarel.rustcomponents.sdk

/**
 * Returns the buffer holding the serialized sequence. Errors go into the status argument.
 */
internal object ClientAvailableSlidingSyncVersionsComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    public override fun invoke(future: Long, status: UniffiRustCallStatus) = 
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
