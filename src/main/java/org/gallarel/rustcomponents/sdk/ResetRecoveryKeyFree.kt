/*
 * Frees the buffer-returning future handle; it must not be polled afterwards.
 */
package org.gallarel.rustcomponents.sdk

internal object ResetRecoveryKeyFree : Function1<Long, Unit> {
  override operator fun invoke(future: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
