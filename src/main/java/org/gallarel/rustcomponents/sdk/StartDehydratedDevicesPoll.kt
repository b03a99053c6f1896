/*
 * Polls a void-result future, forwarding the callback and continuation handle unchanged to the
 * native void poll.
 */
package org.gallarel.rustcomponents.sdk

internal object StartDehydratedDevicesPoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(future: Long, callback: UniffiRustFutureContinuationCallback, continuation: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation)
}
