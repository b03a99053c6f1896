package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeOlmMachine: FfiConverter<OlmMachine, Long> {
    override fun lower(value: OlmMachine): Long {
        // Passes a clone of the handle, not the one this object holds.
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OlmMachine {
        return OlmMachine(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OlmMachine {
        // The Long type does not need to be lifted, but we do read it from the Byte Buffer
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, since the handle is one Long written with putLong.
     */
    override fun allocationSize(value: OlmMachine): ULong = 8UL

    override fun write(value: OlmMachine, buf: ByteBuffer) {
        // The Long type does not need to be lowered before writing, but we do write it to the Byte Buffer
        buf.putLong(lower(value))
    }
}
