/*
 * Releases the native remove-child-from-space future handle after it completes.
 */
package org.gallarel.rustcomponents.sdk

internal object RemoveChildFromSpaceFree : (Long) -> Unit {
    override fun `invoke`(`future`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_free_void`(`future`,)
    }


}
