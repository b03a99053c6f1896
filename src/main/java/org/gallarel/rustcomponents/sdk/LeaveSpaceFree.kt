/*
 * Releases the native leave-space future, which yields a 64-bit value.
 */
package org.gallarel.rustcomponents.sdk

internal object LeaveSpaceFree : (Long) -> Unit {
    override fun `invoke`(`future`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_free_u64`(`future`,)
    }


}
