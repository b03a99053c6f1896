/*
 * Turns a raw byte into a Boolean by delegating to FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

internal object RehydrateDehydratedDeviceLift : Function1<Byte, Boolean> {
  override operator fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
