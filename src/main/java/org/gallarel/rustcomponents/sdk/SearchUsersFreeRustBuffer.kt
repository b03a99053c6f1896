/*
 * Releases the rust-buffer native future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

internal object SearchUsersFreeRustBuffer : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
