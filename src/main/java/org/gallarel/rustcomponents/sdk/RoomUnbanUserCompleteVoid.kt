/*
 * Completes a native void future; errors surface only through the status object passed in.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUnbanUserCompleteVoid: (Long, UniffiRustCallStatus) -> Unit {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Unit {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
        
    }
}
