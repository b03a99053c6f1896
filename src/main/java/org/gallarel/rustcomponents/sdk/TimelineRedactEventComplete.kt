/*
 * Completes the void Rust future, yielding no value and reporting any failure through status.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineRedactEventComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(`future`: Long,`status`: UniffiRustCallStatus,): Unit {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void( `future`, `status`, )
    }
    
}
