/*
 * Completes the void Rust future by handle; no value comes back, so only status carries the
 * outcome.
 */
package org.gallarel.rustcomponents.sdk

internal object CustomLoginWithJwtComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
