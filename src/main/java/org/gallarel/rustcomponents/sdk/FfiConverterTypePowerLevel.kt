package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePowerLevel : FfiConverterRustBuffer<PowerLevel> {
    override fun read(buf: ByteBuffer): PowerLevel {
        // A leading Int tag picks the variant: 1 is Infinite with no payload, and 2 is Value
        // followed by a Long. Any other tag throws.
        return when (buf.getInt()) {
            1 -> PowerLevel.Infinite
            2 -> PowerLevel.Value(
                FfiConverterLong.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Infinite needs only the 4-byte tag. Value needs the tag plus the Long's size.
     */
    override fun allocationSize(value: PowerLevel) = when (value) {
        is PowerLevel.Infinite -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                )
        is PowerLevel.Value -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL + FfiConverterLong.allocationSize(value.`value`)
                )
    }

    override fun write(value: PowerLevel, buf: ByteBuffer) {
        // The tags written here must match those read above, or the other side decodes the wrong
        // variant.
        when (value) {
            is PowerLevel.Infinite -> {
                buf.putInt(1)
                Unit
            }
            is PowerLevel.Value -> {
                buf.putInt(2)
                FfiConverterLong.write(value.`value`, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
