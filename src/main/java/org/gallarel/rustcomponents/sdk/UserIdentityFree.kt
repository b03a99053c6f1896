package org.gallarel.rustcomponents.sdk

/**
 * Frees the future handle, once, after completion or cancellation.
 */
internal object UserIdentityFree : Function1<Long, Unit> {
  override operator fun invoke(future: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
