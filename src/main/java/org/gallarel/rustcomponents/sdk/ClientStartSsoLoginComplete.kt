/*
 * Completes the u64 Rust future behind this handle and returns the raw Long result.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientStartSsoLoginComplete: (Long, UniffiRustCallStatus) -> Long  {
    override fun invoke(`future`: Long, `status`: UniffiRustCallStatus,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(`future`, `status`)
}
