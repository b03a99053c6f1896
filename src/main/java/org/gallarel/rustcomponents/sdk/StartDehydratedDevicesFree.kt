/*
 * Frees a void-result future; the handle must not be reused afterwards.
 */
package org.gallarel.rustcomponents.sdk

internal object StartDehydratedDevicesFree : Function1<Long, Unit> {
  override operator fun invoke(future: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
