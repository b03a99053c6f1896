/*
 * Finishes the void Rust future, producing no value while status receives any failure.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineSendLocationComplete: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(`future`: Long,`status`: UniffiRustCallStatus,): Unit {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void( `future`, `status`, )
    }
    
}
