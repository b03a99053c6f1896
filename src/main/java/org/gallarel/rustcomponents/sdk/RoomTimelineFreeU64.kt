package org.gallarel.rustcomponents.sdk

/**
 * Releases the native future handle once, after completion or cancellation, and never again
 * afterwards.
 */
internal object RoomTimelineFreeU64: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
