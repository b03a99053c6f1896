/*
 * Polls the byte-result native future, forwarding callback and continuation handle unchanged to
 * the native i8 poll.
 */
package org.gallarel.rustcomponents.sdk

internal object RehydrateDehydratedDevicePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_i8(future, callback, continuation)
}
