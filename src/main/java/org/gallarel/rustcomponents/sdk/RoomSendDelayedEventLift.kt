/*
 * Decodes a RustBuffer into a Kotlin String using the shared string converter.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomSendDelayedEventLift : (RustBuffer.ByValue) -> String {
    override fun invoke(buffer: RustBuffer.ByValue) = FfiConverterString.lift(buffer)
}
