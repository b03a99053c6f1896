/*
 * Finishes the void Rust future with this handle, passing the status object through to the native
 * call.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSetPresenceComplete: (Long, UniffiRustCallStatus) -> Unit  {
    override fun invoke(`future`: Long, `status`: UniffiRustCallStatus,) =
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(`future`, `status`)
}
