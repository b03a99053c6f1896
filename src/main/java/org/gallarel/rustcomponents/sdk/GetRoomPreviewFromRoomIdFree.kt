/*
 * Hands the future handle to the native u64 free function and returns nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object GetRoomPreviewFromRoomIdFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
    
    }
}
