package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSas : FfiConverter<Sas, Long> {
    public override fun lower(value: Sas): Long {
        return value.uniffiCloneHandle()
    }

    public override fun lift(value: Long): Sas {
        // Wraps an existing handle rather than creating a new object.
        return Sas(UniffiWithHandle, value)
    }

    public override fun read(buf: ByteBuffer): Sas {
        // The Long handle will be sufficient to identify the object
        return lift(buf.getLong())
    }

    /**
     * Only the 8-byte Long handle goes into the buffer, not the object's state.
     */
    public override fun allocationSize(value: Sas) = 8UL

    public override fun write(value: Sas, buf: ByteBuffer) {
        // The Long handle will be sufficient to identify the object
        buf.putLong(lower(value))
    }
}
