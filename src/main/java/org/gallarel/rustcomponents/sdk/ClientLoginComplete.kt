/*
 * Passes the future handle and status holder to the native void completion call, returning
 * whatever it returns.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientLoginComplete {
    operator fun invoke(
        future: kotlin.Long,
        status: UniffiRustCallStatus,
    ) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(
        future,
        status,
    )
}
