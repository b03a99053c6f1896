/*
 * Finishes the i8 Rust future, handing back its raw byte while status receives any error.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePinEventComplete: (Long, UniffiRustCallStatus) -> Byte {
    override fun invoke(`future`: Long,`status`: UniffiRustCallStatus,): Byte {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8( `future`, `status`, )
    }
    
}
