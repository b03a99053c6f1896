/*
 * Turns a RustBuffer into a Kotlin String with the shared string converter.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomSendStickyDelayedEventLift : (RustBuffer.ByValue) -> String {
    override fun invoke(buffer: RustBuffer.ByValue) = FfiConverterString.lift(buffer)
}
