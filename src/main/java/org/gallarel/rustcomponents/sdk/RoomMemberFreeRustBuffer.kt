/*
 * Releases the native future by handle once its result has been taken.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMemberFreeRustBuffer : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
