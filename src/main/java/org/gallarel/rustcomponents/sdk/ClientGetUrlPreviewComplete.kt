/*
 * Takes a Rust future handle and a call status, and returns the future's finished result as a
 * RustBuffer.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientGetUrlPreviewComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
