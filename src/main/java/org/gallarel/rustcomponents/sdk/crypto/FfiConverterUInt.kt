/*
 * Carries a UInt through the Int used on the native side by reinterpreting the same 32 bits in
 * both directions.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterUInt : FfiConverter<UInt, Int> {
    // The bits are kept: -1 lifts to UInt.MAX_VALUE.
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    /**
     * 3_000_000_000u lowers to -1_294_967_296 and lifts back unchanged.
     */
    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
