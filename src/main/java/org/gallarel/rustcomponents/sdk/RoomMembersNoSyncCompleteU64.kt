/*
 * Completes the native future by handle and returns its 64-bit result, handing the call status to
 * the native call.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMembersNoSyncCompleteU64 : (Long, UniffiRustCallStatus) -> Long {
    override fun invoke(future: Long, status: UniffiRustCallStatus): Long {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
    }
}
