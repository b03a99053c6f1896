/*
 * Completes a buffer-returning Rust future and returns the raw RustBuffer, passing the call status
 * to native code.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomSendStickyDelayedEventComplete : (Long, UniffiRustCallStatus) -> RustBuffer.ByValue {
    override fun invoke(future: Long, status: UniffiRustCallStatus) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
