/*
 * Hands the future handle to the native rust_buffer free function and returns nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object GetUrlFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    
    }
}
