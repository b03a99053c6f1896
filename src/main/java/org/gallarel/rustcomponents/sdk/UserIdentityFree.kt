package org.gallarel.rustcomponents.sdk

/**
 * Frees future handle p1, once and after completion.
 */
internal object UserIdentityFree : Function1<Long, Unit> {
  override operator fun invoke(p1: Long) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(p1)
}
