/*
 * Passes the future handle and status holder straight to the native i8 completion call and returns
 * its result.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientIsUserStatusSupportedComplete {
    operator fun invoke(
        future: kotlin.Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(
        future,
        status,
    )
}
