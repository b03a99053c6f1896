/*
 * Converts an optional List<RoomHero> to and from a buffer as a presence byte plus, when present,
 * the bytes of FfiConverterSequenceTypeRoomHero.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeRoomHero: FfiConverterRustBuffer<List<RoomHero>?> {
    override fun read(buf: ByteBuffer): List<RoomHero>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRoomHero.read(buf)
    }

    override fun allocationSize(value: List<RoomHero>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeRoomHero.allocationSize(value)
        }
    }

    override fun write(value: List<RoomHero>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 before the payload matches read, which returns null only on a 0 tag.
            buf.put(1)
            FfiConverterSequenceTypeRoomHero.write(value, buf)
        }
    }
}
