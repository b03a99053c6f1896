/*
 * Passes GrantLoginWithQrCodeHandler objects across the FFI boundary as a Long handle. lower and
 * lift convert between the object and its handle, and read and write store that handle as 8 bytes
 * in a buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeGrantLoginWithQrCodeHandler: FfiConverter<GrantLoginWithQrCodeHandler, Long> {
    override fun lower(value: GrantLoginWithQrCodeHandler): Long {
        return value.uniffiCloneHandle()
    }

    /**
     * Builds a new Kotlin wrapper around the received handle.
     */
    override fun lift(value: Long): GrantLoginWithQrCodeHandler {
        return GrantLoginWithQrCodeHandler(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): GrantLoginWithQrCodeHandler {
        return lift(buf.getLong())
    }

    /**
     * The size is fixed because only the 8-byte handle is written, never the object's contents.
     */
    override fun allocationSize(value: GrantLoginWithQrCodeHandler) = 8UL

    override fun write(value: GrantLoginWithQrCodeHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
