package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

// An object crosses as its handle; lower hands over a clone of it.
public object FfiConverterTypePkEncryption : FfiConverter<PkEncryption, Long> {
    override fun lower(value: PkEncryption): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): PkEncryption {
        return PkEncryption(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): PkEncryption {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: PkEncryption) = 8UL

    override fun write(value: PkEncryption, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
