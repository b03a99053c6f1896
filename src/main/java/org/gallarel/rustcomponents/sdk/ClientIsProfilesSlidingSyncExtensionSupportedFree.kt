/*
 * Frees the i8 Rust future behind the handle, once its Byte result has been collected.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsProfilesSlidingSyncExtensionSupportedFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
}
