/*
 * Completes the power-levels future through the u64 variant, returning the raw 64-bit value and
 * filling the status on error.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetPowerLevelsComplete : Function2<Long, UniffiRustCallStatus, Long> {
  override fun invoke(future: Long, status: UniffiRustCallStatus): Long =
      UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, status)
}
