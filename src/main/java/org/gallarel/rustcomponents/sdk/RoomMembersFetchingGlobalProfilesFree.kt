/*
 * Frees the native u64 Rust future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomMembersFetchingGlobalProfilesFree : (Long) -> Unit {
    override fun invoke(future: Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
}
