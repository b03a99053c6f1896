/*
 * Completes the u64 Rust future, returning its raw Long and reporting errors through status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineSendComplete: (Long, UniffiRustCallStatus) -> Long {
    override fun invoke(`future`: Long,`status`: UniffiRustCallStatus,): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64( `future`, `status`, )
    }
    
}
