/*
 * Completes the future, returning the encoded result buffer; failures are written into the status.
 */
package org.gallarel.rustcomponents.sdk

internal object ResetIdentityComplete : Function2<Long, UniffiRustCallStatus, RustBuffer.ByValue> {
  override operator fun invoke(future: Long, status: UniffiRustCallStatus) =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, status)
}
