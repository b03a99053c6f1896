/*
 * Completes a buffer-returning native future with the status object and returns the raw RustBuffer
 * it produces.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientRequestOpenidTokenCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override operator fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
