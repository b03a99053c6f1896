/*
 * Frees the byte-result future handle, which is invalid once freed.
 */
package org.gallarel.rustcomponents.sdk

internal object RehydrateDehydratedDeviceFree : Function1<Long, Unit> {
  override operator fun invoke(future: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_i8(future)
}
