package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Passes the object as its 8-byte handle: lowered through uniffiCloneHandle, lifted through
 * the UniffiWithHandle constructor.
 */
public object FfiConverterTypeSsoHandler: FfiConverter<SsoHandler, Long> {
    override fun lower(value: SsoHandler): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SsoHandler {
        return SsoHandler(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SsoHandler {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SsoHandler) = 8UL

    override fun write(value: SsoHandler, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
