/*
 * Releases the i8 native future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomAliasExistsFreeI8 : (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
}
