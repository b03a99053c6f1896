package org.gallarel.rustcomponents.sdk

/**
 * Releases the future handle, which must not be polled or completed afterwards.
 */
internal object RecoverAndResetFree : Function1<Long, Unit> {
  override operator fun invoke(future: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
