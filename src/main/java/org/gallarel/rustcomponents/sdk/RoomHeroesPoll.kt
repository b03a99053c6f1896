package org.gallarel.rustcomponents.sdk


/**
 * Polls through the rust_buffer variant, passing the handle straight through.
 */
internal object RoomHeroesPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
