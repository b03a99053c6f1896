/*
 * Wraps FfiConverterTypeRoomMessageEventContentWithoutRelation so a nullable
 * RoomMessageEventContentWithoutRelation crosses the buffer as a tag byte, 0 for null and 1 for a
 * value, with the value's bytes after the tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRoomMessageEventContentWithoutRelation : FfiConverterRustBuffer<RoomMessageEventContentWithoutRelation?> {
    override fun read(buf: ByteBuffer): RoomMessageEventContentWithoutRelation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRoomMessageEventContentWithoutRelation.read(buf)
    }

    /**
     * A null needs only the tag, so it reports 1; a value reports 1 plus the inner size.
     */
    override fun allocationSize(value: RoomMessageEventContentWithoutRelation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRoomMessageEventContentWithoutRelation.allocationSize(value)
        }
    }

    override fun write(
        value: RoomMessageEventContentWithoutRelation?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRoomMessageEventContentWithoutRelation.write(value, buf)
        }
    }
}
