package org.gallarel.rustcomponents.sdk

/**
 * Must run after completion or cancellation, or the native future and its result stay allocated.
 */
internal object RoomUpdateHistoryVisibilityFreeVoid: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
