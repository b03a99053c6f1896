/*
 * Completes a Rust future that yields no value, so only status reports success or error.
 */
package org.gallarel.rustcomponents.sdk


internal object StopLiveLocationShareComplete : Function2<Long, UniffiRustCallStatus, Unit> {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
