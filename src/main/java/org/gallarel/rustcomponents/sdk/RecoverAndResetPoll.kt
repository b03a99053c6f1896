/*
 * Polls the native buffer-returning future, handing the callback and continuation handle straight
 * to the native poll.
 */
package org.gallarel.rustcomponents.sdk

internal object RecoverAndResetPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation)
}
