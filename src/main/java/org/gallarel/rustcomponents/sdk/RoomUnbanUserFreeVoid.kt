/*
 * Releases the void native future once it has completed or been cancelled.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserFreeVoid: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
