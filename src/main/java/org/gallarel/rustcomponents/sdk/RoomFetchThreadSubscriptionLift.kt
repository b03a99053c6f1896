/*
 * Decodes the completed buffer into a ThreadSubscription, or null when the optional converter
 * reads an absent value.
 */
package org.gallarel.rustcomponents.sdk


internal object RoomFetchThreadSubscriptionLift : Function1<RustBuffer.ByValue, ThreadSubscription?> {
  override fun invoke(it: RustBuffer.ByValue): ThreadSubscription? =
      FfiConverterOptionalTypeThreadSubscription.lift(it)
}
