/*
 * Passes the future handle and status holder to the native u64 completion call and returns its
 * result unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientJoinRoomByIdComplete {
    operator fun invoke(
        future: kotlin.Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(
        future,
        status,
    )
}
