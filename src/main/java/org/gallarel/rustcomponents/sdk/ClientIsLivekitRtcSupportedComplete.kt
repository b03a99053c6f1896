/*
 * Finishes the i8 Rust future by handle and returns its Byte result, with any error written to the
 * status.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLivekitRtcSupportedComplete : (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
    }
}
