/*
 * Releases the u64 Rust future handle through the native call.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineSendFree: (Long) -> Unit {
    override fun invoke(
        future: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    }
    
}
