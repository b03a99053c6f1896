/*
 * Finishes the native void future; nothing is returned, and any failure lands in the status
 * argument.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateHistoryVisibilityCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Unit {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        
    }
}
