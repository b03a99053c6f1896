package org.gallarel.rustcomponents.sdk

/**
 * Returns Unit, so only the call status tells whether the call failed.
 */
internal object StartDehydratedDevicesComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  override operator fun invoke(future: Long, status: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
