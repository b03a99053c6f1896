/*
 * Finishes a native void future, leaving any failure recorded in the passed call status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticeCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Unit {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        
    }
}
