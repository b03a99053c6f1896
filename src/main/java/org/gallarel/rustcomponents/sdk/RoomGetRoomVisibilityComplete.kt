/*
 * Completes the room-visibility future, returning a serialized buffer and writing any Rust error
 * into the status.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetRoomVisibilityComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  override fun invoke(future: Long, status: UniffiRustCallStatus): RustBuffer.ByValue =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
