/*
 * Turns the raw Byte result into a Boolean using FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomAliasExistsLiftBoolean : (Byte
) -> Boolean {
  override fun invoke(value: Byte
  ) = FfiConverterBoolean.lift(value)
}
