/*
 * Releases the native future by handle after it has been completed.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMemberDisplayNameFreeRustBuffer : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
