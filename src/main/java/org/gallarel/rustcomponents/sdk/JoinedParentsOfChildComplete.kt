/*
 * Completes the joined-parents-of-child future, returning its result as a Rust buffer and
 * reporting errors through status.
 */
package org.gallarel.rustcomponents.sdk

internal object JoinedParentsOfChildComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun `invoke`(`future`: Long, `status`: UniffiRustCallStatus) : RustBuffer.ByValue {
        return UniffiLib.`ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer`(`future`, `status`,)
    }


}
