/*
 * Releases the void Rust future behind the handle once it has completed.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIgnoreUserFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
