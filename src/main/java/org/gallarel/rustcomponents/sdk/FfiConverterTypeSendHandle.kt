/*
 * Maps SendHandle to and from a Long handle, where lift builds a new wrapper around the raw value
 * with UniffiWithHandle and the buffered form holds that Long as eight bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

internal object FfiConverterTypeSendHandle : FfiConverter<SendHandle, Long> {
    override fun lower(value: SendHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SendHandle {
        return SendHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SendHandle {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SendHandle) = 8UL

    override fun write(
        value: SendHandle,
        buf: ByteBuffer,
    ) {
        buf.putLong(lower(value))
    }
}
