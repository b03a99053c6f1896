package org.gallarel.rustcomponents.sdk

/**
 * Nothing is returned, so success or failure is read from the call status.
 */
internal object WaitForBackupUploadSteadyStateComplete : Function2<Long, UniffiRustCallStatus, Unit> {
  override operator fun invoke(future: Long, status: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, status)
}
