/*
 * Polls the power-levels future through the u64 variant, forwarding the callback and continuation
 * value unchanged.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetPowerLevelsPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation)
}
