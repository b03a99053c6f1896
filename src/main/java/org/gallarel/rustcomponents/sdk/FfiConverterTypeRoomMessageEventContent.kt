/*
 * Converts RoomMessageEventContent objects to and from raw native pointers. read and write store
 * the pointer as one 8-byte long in a ByteBuffer and go through lift and lower, so buffer encoding
 * and direct passing share one mapping.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

import java.nio.ByteBuffer

/**
 * @suppress
 * */
public object FfiConverterTypeRoomMessageEventContent: FfiConverter<RoomMessageEventContent, Pointer> {
    override fun lower(value: RoomMessageEventContent): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): RoomMessageEventContent {
        return RoomMessageEventContent(value)
    }

    override fun read(buf: ByteBuffer): RoomMessageEventContent {
        // Pointers are serialized as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * This is a fixed size that matches the single long that write puts and read takes.
     */
    override fun allocationSize(value: RoomMessageEventContent) = 8UL

    override fun write(value: RoomMessageEventContent, buf: ByteBuffer) {
        // Pointers are serialized as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
