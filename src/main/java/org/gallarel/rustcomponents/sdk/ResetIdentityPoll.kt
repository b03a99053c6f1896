package org.gallarel.rustcomponents.sdk

/**
 * This future returns a buffer, so poll, complete and free all use rust_buffer variants.
 */
internal object ResetIdentityPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(p1, p2, p3)
}
