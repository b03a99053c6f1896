/*
 * Moves TaskHandle objects across the boundary as a Long handle. Lowering takes it from
 * uniffiCloneHandle, lifting wraps it in a new TaskHandle, and buffer forms store it as 8 bytes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTaskHandle: FfiConverter<TaskHandle, Long> {
    override fun lower(value: TaskHandle): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): TaskHandle {
        return TaskHandle(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): TaskHandle {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: TaskHandle) = 8UL

    override fun write(value: TaskHandle, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
