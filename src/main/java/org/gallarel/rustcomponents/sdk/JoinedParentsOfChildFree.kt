/*
 * Releases the native joined-parents-of-child future, which yields a Rust buffer.
 */
package org.gallarel.rustcomponents.sdk

internal object JoinedParentsOfChildFree : (Long) -> Unit {
    override fun `invoke`(`future`: Long) {
        `UniffiLib`.`ffi_matrix_sdk_ffi_rust_future_free_rust_buffer`(`future`,)
    }


}
