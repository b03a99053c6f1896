/*
 * Completes the remove-child-from-space Rust future, reporting any Rust-side error through the
 * passed status.
 */
package org.gallarel.rustcomponents.sdk

internal object RemoveChildFromSpaceComplete : (Long, UniffiRustCallStatus) -> Unit {
    override fun `invoke`(`future`: Long, `status`: UniffiRustCallStatus) : Unit {
        UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_void`(`future`, `status`,)
    }


}
