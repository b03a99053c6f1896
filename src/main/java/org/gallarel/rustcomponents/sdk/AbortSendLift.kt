/*
 * Converts the raw Byte from the i8 future into a Kotlin Boolean through FfiConverterBoolean.
 */
package org.gallarel.rustcomponents.sdk

internal object AbortSendLift : Function1<Byte, Boolean> {
    override fun invoke(value: Byte) = FfiConverterBoolean.lift(value)
}
