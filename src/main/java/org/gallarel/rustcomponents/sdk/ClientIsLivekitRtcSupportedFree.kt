/*
 * Releases the i8 Rust future identified by the handle, after completion.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLivekitRtcSupportedFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
}
