/*
 * Completes the leave-space future, returning a 64-bit value and reporting errors through status.
 */
package org.gallarel.rustcomponents.sdk

internal object LeaveSpaceComplete : (Long, UniffiRustCallStatus) -> Long {
    override fun `invoke`(`future`: Long, `status`: UniffiRustCallStatus) : Long {
        return UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_u64`(`future`, `status`,)
    }


}
