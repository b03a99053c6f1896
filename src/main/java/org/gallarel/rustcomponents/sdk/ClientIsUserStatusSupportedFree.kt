/*
 * Hands the future handle unchanged to the native i8 free function.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientIsUserStatusSupportedFree {
    operator fun invoke(future: kotlin.Long) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
}
