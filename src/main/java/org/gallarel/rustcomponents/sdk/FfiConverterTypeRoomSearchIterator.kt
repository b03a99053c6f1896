/*
 * Converts RoomSearchIterator objects to and from the Long handles used across the FFI boundary.
 * In a ByteBuffer, the handle is stored as one Long, which read and write pass through lift and
 * lower.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSearchIterator: FfiConverter<RoomSearchIterator, Long> {
    override fun lower(value: RoomSearchIterator): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomSearchIterator {
        return RoomSearchIterator(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RoomSearchIterator {
        // Consumes exactly the 8 bytes that allocationSize reports.
        return lift(buf.getLong())
    }

    // Handles are always written as 8 bytes.
    override fun allocationSize(value: RoomSearchIterator) = 8UL

    override fun write(value: RoomSearchIterator, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
