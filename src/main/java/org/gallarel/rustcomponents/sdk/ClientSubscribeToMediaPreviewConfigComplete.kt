/*
 * Completes the u64 Rust future with this handle, passing the status through and returning the raw
 * Long.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSubscribeToMediaPreviewConfigComplete: (Long, UniffiRustCallStatus) -> Long  {
    override fun invoke(`future`: Long, `status`: UniffiRustCallStatus,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(`future`, `status`)
}
