/*
 * Converts the Byte result of the finished future into a Boolean through FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLivekitRtcSupportedLift : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean {
        return FfiConverterBoolean.lift(value)
    }
}
