/*
 * Releases the i8 Rust future handle through the native free call.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePaginateForwardsFree: (Long) -> Unit {
    override fun invoke(
        future: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
    }
    
}
