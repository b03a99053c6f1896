package org.gallarel.rustcomponents.sdk

/**
 * The second argument carries the call status despite its name; errors are reported there.
 */
internal object RoomMemberCompleteRustBuffer : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, continuation: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation)
    }
}
