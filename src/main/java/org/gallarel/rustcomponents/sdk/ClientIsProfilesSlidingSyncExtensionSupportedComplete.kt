/*
 * Completes the i8 future for the handle and yields its Byte result, while the status records any
 * Rust-side error.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsProfilesSlidingSyncExtensionSupportedComplete : (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
    }
}
