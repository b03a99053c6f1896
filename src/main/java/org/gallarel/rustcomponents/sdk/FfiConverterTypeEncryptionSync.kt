/*
 * Converts EncryptionSync to and from its raw native pointer. lower hands out the wrapped Pointer,
 * lift wraps a pointer in a new EncryptionSync, and inside buffers the pointer travels as an
 * 8-byte long. Each read therefore yields a fresh wrapper.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeEncryptionSync: FfiConverter<EncryptionSync, Pointer> {
    override fun lower(value: EncryptionSync): Pointer = value.callWithPointer { it }

    override fun lift(value: Pointer): EncryptionSync {
        return EncryptionSync(value)
    }

    override fun read(buf: ByteBuffer): EncryptionSync {
        // Pointers are stored as 8-byte values.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Always 8, matching the single long written below.
     */
    override fun allocationSize(value: EncryptionSync) = 8UL

    override fun write(value: EncryptionSync, buf: ByteBuffer) {
        // Pointers are stored as 8-byte values.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
