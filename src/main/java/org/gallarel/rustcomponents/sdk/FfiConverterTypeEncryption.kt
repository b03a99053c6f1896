package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEncryption: FfiConverter<Encryption, Long> {

    /**
     * Lowering sends the result of uniffiCloneHandle, not this instance's own handle.
     */
    override fun lower(value: Encryption): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): Encryption {
        // lift wraps the given handle in a new Encryption and takes no clone of its own.
        return Encryption(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Encryption {
        // Handles are always written as 8 bytes.
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Encryption) = 8UL

    override fun write(value: Encryption, buf: ByteBuffer) {
        // Handles are always written as 8 bytes.
        buf.putLong(lower(value))
    }
}
