/*
 * Finishes the RustBuffer-returning future by handle and returns the buffer, reporting any Rust
 * error through the status argument.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIgnoredUsersComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
