/*
 * Converts the byte produced by the future into a Boolean.
 */
package org.gallarel.rustcomponents.sdk

internal object TimelinePinEventLift: (Byte) -> Boolean {
    override fun invoke(`value`: Byte): Boolean {
        return FfiConverterBoolean.lift(value)
    }
    
}
