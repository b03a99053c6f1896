/*
 * Passes a LeaveSpaceHandle as a raw Long. lower sends the value returned by uniffiCloneHandle,
 * and lift wraps a received Long in a new LeaveSpaceHandle with the UniffiWithHandle marker.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLeaveSpaceHandle: FfiConverter<LeaveSpaceHandle, Long> {
    override fun lower(value: LeaveSpaceHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LeaveSpaceHandle {
        return LeaveSpaceHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LeaveSpaceHandle {
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 bytes: the single Long that write puts and read takes.
     */
    override fun allocationSize(value: LeaveSpaceHandle) = 8UL

    override fun write(value: LeaveSpaceHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
