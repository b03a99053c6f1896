/*
 * Maps the Byte from the completed future to a Boolean through FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIsProfilesSlidingSyncExtensionSupportedLift : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean {
        return FfiConverterBoolean.lift(value)
    }
}
