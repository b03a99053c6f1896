/*
 * Completes the future, returning a raw byte result and reporting failures through the status.
 */
package org.gallarel.rustcomponents.sdk

internal object RehydrateDehydratedDeviceComplete : Function2<Long, UniffiRustCallStatus, Byte> {
  override operator fun invoke(future: Long, status: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_i8(future, status)
}
