package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeKnockRequestActions: FfiConverter<KnockRequestActions, Pointer> {
    override fun lower(value: KnockRequestActions): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): KnockRequestActions {
        return KnockRequestActions(value)
    }

    override fun read(buf: ByteBuffer): KnockRequestActions {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Must stay 8 to match the single putLong in write, or every value placed after this one would
     * be read from the wrong offset.
     */
    override fun allocationSize(value: KnockRequestActions) = 8UL

    override fun write(value: KnockRequestActions, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
