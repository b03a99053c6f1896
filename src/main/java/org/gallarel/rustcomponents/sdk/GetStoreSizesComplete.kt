/*
 * Forwards the future handle and status object to the native rust_buffer complete function and
 * returns the buffer it gives back.
 */
package org.gallarel.rustcomponents.sdk

internal object GetStoreSizesComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    
    }
}
