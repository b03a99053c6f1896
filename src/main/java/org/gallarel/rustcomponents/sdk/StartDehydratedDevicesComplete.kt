package org.gallarel.rustcomponents.sdk

/**
 * Returns Unit, so only p2 tells whether the call failed.
 */
internal object StartDehydratedDevicesComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(p1, p2)
}
