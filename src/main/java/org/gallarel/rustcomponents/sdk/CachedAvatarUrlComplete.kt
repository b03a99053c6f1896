/*
 * Completes the buffer-returning Rust future by its Long handle, passing status and returning the
 * raw RustBuffer.
 */
package org.gallarel.rustcomponents.sdk

internal object CachedAvatarUrlComplete: (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
