/*
 * Encodes a nullable list of room search results as one flag byte, 0 for null and 1 otherwise,
 * followed by the list encoding only when a value is present.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterOptionalSequenceTypeRoomSearchResult: FfiConverterRustBuffer<List<RoomSearchResult>?> {
    override fun read(buf: ByteBuffer): List<RoomSearchResult>? {
        // Reading stops after the flag when it is zero, which leaves the cursor at the next field.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRoomSearchResult.read(buf)
    }

    override fun allocationSize(value: List<RoomSearchResult>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeRoomSearchResult.allocationSize(value)
        }
    }

    override fun write(value: List<RoomSearchResult>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeRoomSearchResult.write(value, buf)
        }
    }
}
