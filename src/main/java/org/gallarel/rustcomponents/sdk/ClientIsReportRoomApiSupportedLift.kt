/*
 * Converts the raw byte from the native side into a Boolean through FfiConverterBoolean.lift.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientIsReportRoomApiSupportedLift {
    operator fun invoke(it: Byte): Boolean {
        return FfiConverterBoolean.lift(it)
    }
}
