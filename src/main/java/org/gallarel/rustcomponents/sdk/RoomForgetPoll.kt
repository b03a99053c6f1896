/*
 * Polls the void forget future, forwarding the callback and continuation value Rust calls back
 * when ready.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomForgetPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
