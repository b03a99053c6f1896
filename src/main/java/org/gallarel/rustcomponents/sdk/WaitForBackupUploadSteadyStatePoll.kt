package org.gallarel.rustcomponents.sdk

/**
 * Uses the void poll because the future only signals completion and carries no value.
 */
internal object WaitForBackupUploadSteadyStatePoll : Function3<Long, UniffiRustFutureContinuationCallback, Long, Unit> {
  override operator fun invoke(p1: Long, p2: UniffiRustFutureContinuationCallback, p3: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(p1, p2, p3)
}
