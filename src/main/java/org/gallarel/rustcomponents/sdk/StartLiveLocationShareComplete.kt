/*
 * Completes the buffer-returning Rust future held by future, records success or error in status,
 * and returns the raw buffer for lifting.
 */
package org.gallarel.rustcomponents.sdk


internal object StartLiveLocationShareComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
