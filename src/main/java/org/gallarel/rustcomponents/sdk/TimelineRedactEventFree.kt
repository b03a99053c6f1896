/*
 * Releases the void Rust future handle through the native free call.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelineRedactEventFree: (Long) -> Unit {
    override fun invoke(
        future: Long,
    ) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
    
}
