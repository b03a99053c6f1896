/*
 * Completes the void Rust future by handle; any outcome goes only through the status argument.
 */
package org.gallarel.rustcomponents.sdk

internal object ClearCachesComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long, status: UniffiRustCallStatus) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
    }
}
