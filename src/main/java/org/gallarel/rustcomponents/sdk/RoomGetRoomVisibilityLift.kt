/*
 * Decodes the completed buffer into a RoomVisibility with FfiConverterTypeRoomVisibility.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomGetRoomVisibilityLift : Function1<RustBuffer.ByValue, RoomVisibility> {
  override fun invoke(it: RustBuffer.ByValue): RoomVisibility =
      FfiConverterTypeRoomVisibility.lift(it)
}
