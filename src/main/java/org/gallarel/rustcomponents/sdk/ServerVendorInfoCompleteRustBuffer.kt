/*
 * Completes the rust-buffer native future and copies its capacity, length and data pointer into a
 * uniffi.matrix_sdk RustBuffer, which is the type ServerVendorInfoLift accepts. Capacity and
 * length are widened to ULong for that package's create call, and the data pointer is passed on as
 * it is.
 */
package org.gallarel.rustcomponents.sdk

internal object ServerVendorInfoCompleteRustBuffer : Function2<Long, UniffiRustCallStatus, uniffi.matrix_sdk.RustBuffer.ByValue> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): uniffi.matrix_sdk.RustBuffer.ByValue {
        val returnValue: RustBuffer.ByValue =
            UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
        // Rewrap the buffer as the matrix_sdk crate's own RustBuffer type.
        return uniffi.matrix_sdk.RustBuffer.create(
            returnValue.capacity.toULong(), returnValue.len.toULong(), returnValue.data
        )
    }
}
