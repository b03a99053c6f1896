/*
 * Completes the i8 future for this handle and returns its raw Byte, with failures reported through
 * the status.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLoginWithQrCodeSupportedComplete : (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
    }
}
