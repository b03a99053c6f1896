/*
 * Frees the power-levels future through the u64 variant used to poll and complete it.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetPowerLevelsFree : Function1<Long, Unit> {
  override fun invoke(future: Long): Unit =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future)
}
