package org.gallarel.rustcomponents.sdk

/**
 * Poll variant is rust_buffer, so RecoverAndResetComplete and RecoverAndResetFree must use it too.
 */
internal object RecoverAndResetPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(p1, p2, p3)
}
