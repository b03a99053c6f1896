/*
 * Frees the i8 Rust future held by the handle once it is completed.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLoginWithQrCodeSupportedFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
}
