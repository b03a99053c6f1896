/*
 * Forwards the future handle, continuation callback and continuation value unchanged to the native
 * u64 poll function, returning nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object GetRoomPreviewFromRoomIdPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
    
    }
}
