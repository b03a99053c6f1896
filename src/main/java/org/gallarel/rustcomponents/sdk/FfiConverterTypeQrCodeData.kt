package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes a QrCodeData across the boundary as a 64-bit handle; read and write put that same Long
 * into the buffer.
 */
public object FfiConverterTypeQrCodeData : FfiConverter<QrCodeData, Long> {
    override fun lower(value: QrCodeData): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): QrCodeData = QrCodeData(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer): QrCodeData {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: QrCodeData) = 8UL

    override fun write(value: QrCodeData, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
