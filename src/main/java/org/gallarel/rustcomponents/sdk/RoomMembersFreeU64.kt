/*
 * Releases the 64-bit-result native future by handle after completion.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMembersFreeU64 : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
}
