/*
 * Finishes the void Rust future by handle; it returns nothing, so only the status can carry a
 * failure.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIgnoreUserComplete : (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
