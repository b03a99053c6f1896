/*
 * Completes the rust-buffer native future and returns its result buffer as it is, with the call
 * outcome written into status.
 */
package org.gallarel.rustcomponents.sdk

internal object SearchUsersCompleteRustBuffer : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
