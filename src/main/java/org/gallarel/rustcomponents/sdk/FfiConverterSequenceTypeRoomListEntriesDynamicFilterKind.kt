/*
 * Converts a List<RoomListEntriesDynamicFilterKind> as an Int count followed by each filter kind
 * through FfiConverterTypeRoomListEntriesDynamicFilterKind; write emits elements in iteration
 * order and read rebuilds them at the same indices.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeRoomListEntriesDynamicFilterKind: FfiConverterRustBuffer<List<RoomListEntriesDynamicFilterKind>> {
    override fun read(buf: ByteBuffer): List<RoomListEntriesDynamicFilterKind> {
        val len = buf.getInt()
        return List<RoomListEntriesDynamicFilterKind>(len) {
            FfiConverterTypeRoomListEntriesDynamicFilterKind.read(buf)
        }
    }

    override fun allocationSize(value: List<RoomListEntriesDynamicFilterKind>): ULong {
        val sizeForLength = 4UL
        // Each kind reports its own size, so the sum handles kinds of differing length; an empty
        // list totals 4UL.
        val sizeForItems = value.map { FfiConverterTypeRoomListEntriesDynamicFilterKind.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomListEntriesDynamicFilterKind>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeRoomListEntriesDynamicFilterKind.write(it, buf)
        }
    }
}
