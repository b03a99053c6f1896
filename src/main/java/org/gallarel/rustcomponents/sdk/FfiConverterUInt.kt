/*
 * Converts UInt to and from the signed Int passed natively, keeping the bit pattern, and reads or
 * writes it as a single four-byte int.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The same bits as an Int: 4000000000 crosses as -294967296.
 */
public object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    /**
     * Four bytes for every value, including zero.
     */
    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
