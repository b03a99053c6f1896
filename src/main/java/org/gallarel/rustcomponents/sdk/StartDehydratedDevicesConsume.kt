/*
 * Passes Unit through unchanged; a void result needs no decoding.
 */
package org.gallarel.rustcomponents.sdk

internal object StartDehydratedDevicesConsume : Function1<Unit, Unit> {
  override operator fun invoke(value: Unit) = value
}
