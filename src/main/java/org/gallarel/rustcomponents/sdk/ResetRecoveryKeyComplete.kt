package org.gallarel.rustcomponents.sdk

/**
 * Returns the encoded result buffer, and errors show up in the call status.
 */
internal object ResetRecoveryKeyComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  override operator fun invoke(future: Long, status: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
