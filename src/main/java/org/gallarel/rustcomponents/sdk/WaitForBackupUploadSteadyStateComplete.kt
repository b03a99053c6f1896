package org.gallarel.rustcomponents.sdk

/**
 * Nothing is returned, so success or failure is read from p2.
 */
internal object WaitForBackupUploadSteadyStateComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  override operator fun invoke(p1: Long, p2: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(p1, p2)
}
