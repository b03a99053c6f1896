/*
 * Converts a ShieldState to and from a ByteBuffer as its color, optional code and optional
 * message. The three are written back to back through their own converters, in that order.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterTypeShieldState: FfiConverterRustBuffer<ShieldState> {
    override fun read(buf: ByteBuffer): ShieldState {
        return ShieldState(
            color = FfiConverterTypeShieldColor.read(buf),
            code = FfiConverterOptionalTypeShieldStateCode.read(buf),
            message = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * The color always takes 4 bytes. The two optional parts add whatever their converters report
     * for the given values.
     */
    override fun allocationSize(value: ShieldState) = (
            FfiConverterTypeShieldColor.allocationSize(value.color) +
            FfiConverterOptionalTypeShieldStateCode.allocationSize(value.code) +
            FfiConverterOptionalString.allocationSize(value.message)
    )

    override fun write(value: ShieldState, buf: ByteBuffer) {
            FfiConverterTypeShieldColor.write(value.color, buf)
            FfiConverterOptionalTypeShieldStateCode.write(value.code, buf)
            FfiConverterOptionalString.write(value.message, buf)
    }
}
