package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Uses the same 8-byte handle scheme: lifted through the UniffiWithHandle constructor and lowered
 * through uniffiCloneHandle.
 */
public object FfiConverterTypeClient: FfiConverter<Client, Long> {

    override fun lower(value: Client): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Client {
        return Client(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Client {
        // TODO: The Long value does not carry any type info
        return lift(buf.long)
    }

    override fun allocationSize(value: Client) = 8UL

    override fun write(value: Client, buf: ByteBuffer) {
        // TODO: The Long value does not carry any type info
        buf.putLong(lower(value))
    }
}
