/*
 * Polls the void enable-encryption future, passing through the callback and continuation value
 * that Rust uses to signal readiness.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomEnableEncryptionPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
