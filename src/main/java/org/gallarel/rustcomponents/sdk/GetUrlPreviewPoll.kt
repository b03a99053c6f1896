/*
 * Forwards the future handle, continuation callback and continuation value unchanged to the native
 * rust_buffer poll function, returning nothing.
 */
package org.gallarel.rustcomponents.sdk

internal object GetUrlPreviewPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
    override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) {
        
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
    
    }
}
