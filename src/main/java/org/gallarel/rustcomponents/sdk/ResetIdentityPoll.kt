/*
 * Polls the native future with the shared buffer poll, passing callback and continuation handle
 * through unchanged.
 */
package org.gallarel.rustcomponents.sdk

internal object ResetIdentityPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
