/*
 * Serializes a List<LeaveSpaceRoom> as an Int element count followed by the elements, each handled
 * by FfiConverterTypeLeaveSpaceRoom, so read must consume them in the order write emitted them.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLeaveSpaceRoom: FfiConverterRustBuffer<List<LeaveSpaceRoom>> {
    override fun read(buf: ByteBuffer): List<LeaveSpaceRoom> {
        val len = buf.getInt()
        return List<LeaveSpaceRoom>(len) {
            FfiConverterTypeLeaveSpaceRoom.read(buf)
        }
    }

    override fun allocationSize(value: List<LeaveSpaceRoom>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLeaveSpaceRoom.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LeaveSpaceRoom>, buf: ByteBuffer) {
        // The count goes first so read knows how many element reads to make.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLeaveSpaceRoom.write(it, buf)
        }
    }
}
