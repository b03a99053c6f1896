/*
 * Lifts the completed future's Byte into a Boolean using FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsLoginWithQrCodeSupportedLift : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean {
        return FfiConverterBoolean.lift(value)
    }
}
