/*
 * Completes the native void future; the result is empty, and the passed status carries any error
 * back to the caller.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateJoinRulesCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Unit {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        
    }
}
