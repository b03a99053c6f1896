/*
 * Completes a buffer-returning Rust future and rebuilds the result as uniffi.matrix_sdk's
 * RustBuffer, passing the same capacity, length and data pointer, with capacity and length widened
 * to ULong.
 */
package org.gallarel.rustcomponents.sdk


internal object SuggestedRoleForUserComplete : Function2<Long, UniffiRustCallStatus, uniffi.matrix_sdk.RustBuffer.ByValue> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): uniffi.matrix_sdk.RustBuffer.ByValue {
        val it = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
        // Re-wrap the buffer as the matrix_sdk crate's RustBuffer type.
        return uniffi.matrix_sdk.RustBuffer.create(it.capacity.toULong(), it.len.toULong(), it.data)
    }
}
