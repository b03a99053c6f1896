/*
 * Releases the enable-encryption future handle once its outcome has been read.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomEnableEncryptionFree : Function1<Long, Unit> {
  override fun invoke(future: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
