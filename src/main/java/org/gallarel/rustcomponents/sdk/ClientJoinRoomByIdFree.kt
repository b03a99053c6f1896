/*
 * Hands the future handle unchanged to the native u64 free function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientJoinRoomByIdFree {
    operator fun invoke(future: kotlin.Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
}
