/*
 * Releases the native add-child-to-space future handle after it completes.
 */
package org.gallarel.rustcomponents.sdk

internal object AddChildToSpaceFree : (Long) -> Unit {
    override fun `invoke`(`future`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_free_void`(`future`,)
    }


}
