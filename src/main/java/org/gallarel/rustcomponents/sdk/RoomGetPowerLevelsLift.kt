/*
 * Converts the u64 from completion into a RoomPowerLevels via FfiConverterTypeRoomPowerLevels.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetPowerLevelsLift : Function1<Long, RoomPowerLevels> {
  override fun invoke(it: Long): RoomPowerLevels =
      FfiConverterTypeRoomPowerLevels.lift(it)
}
