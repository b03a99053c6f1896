/*
 * Passes the future handle and status holder to the native u64 completion call, returning its
 * result.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientKnockComplete {
    operator fun invoke(
        future: kotlin.Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(
        future,
        status,
    )
}
