/*
 * Completes the void forget future, with errors surfaced only through the status argument.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomForgetComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  override fun invoke(future: Long, status: UniffiRustCallStatus): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
