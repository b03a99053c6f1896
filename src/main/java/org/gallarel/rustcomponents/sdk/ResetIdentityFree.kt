package org.gallarel.rustcomponents.sdk

/**
 * Frees future handle p1, which must not be polled or completed afterwards.
 */
internal object ResetIdentityFree : Function1<Long, Unit> {
  override operator fun invoke(p1: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(p1)
}
