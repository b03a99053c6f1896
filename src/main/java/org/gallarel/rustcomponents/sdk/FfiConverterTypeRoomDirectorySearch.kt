package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomDirectorySearch: FfiConverter<RoomDirectorySearch, Long> {

    /**
     * Lowering passes the result of uniffiCloneHandle, not the handle this object holds.
     */
    override fun lower(value: RoomDirectorySearch): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): RoomDirectorySearch {
        return RoomDirectorySearch(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): RoomDirectorySearch {
        // The Long handle will be read & lifted directly
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, because only the Long handle goes into the buffer, whatever the object
     * holds.
     */
    override fun allocationSize(value: RoomDirectorySearch): ULong {
        // only the Long handle is written
        return 8UL
    }

    override fun write(value: RoomDirectorySearch, buf: ByteBuffer) {
        // The Long handle will be read directly.
        buf.putLong(lower(value))
    }
}
