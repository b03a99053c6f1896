/*
 * Fetches the finished native future's u64 result, writing any failure into the passed call
 * status.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTimelineWithConfigurationCompleteU64: (Long, UniffiRustCallStatus) -> Long {
    override fun invoke(future: Long,status: UniffiRustCallStatus,):Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
        
    }
}
