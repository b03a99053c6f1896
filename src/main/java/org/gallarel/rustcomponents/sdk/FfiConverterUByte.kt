/*
 * Converts unsigned bytes to and from the signed Byte used across the native boundary by
 * reinterpreting the bits, not by clamping.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * The same bits as a Byte: 255 crosses as -1.
 */
public object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte): UByte {
        return value.toUByte()
    }

    override fun read(buf: ByteBuffer): UByte {
        return lift(buf.get())
    }

    override fun lower(value: UByte): Byte {
        return value.toByte()
    }

    /**
     * Always one byte, whatever the value.
     */
    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
