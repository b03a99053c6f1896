/*
 * Releases the native u64 future; run it once, after completion or cancellation.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationFreeU64: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
