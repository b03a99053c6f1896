/*
 * Completes the native future named by the handle and returns its result buffer, handing the call
 * status to the native call.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomMemberDisplayNameCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
    }
}
