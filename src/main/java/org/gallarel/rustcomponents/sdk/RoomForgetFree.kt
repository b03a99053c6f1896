/*
 * Releases the forget future handle once its outcome has been taken.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomForgetFree : Function1<Long, Unit> {
  override fun invoke(future: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
}
