/*
 * Converts a List<TraceLogPacks> to and from a ByteBuffer as a 32-bit element count followed by
 * the elements in order, each handled by FfiConverterTypeTraceLogPacks.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTraceLogPacks : FfiConverterRustBuffer<List<TraceLogPacks>> {
  override fun read(buf: ByteBuffer): List<TraceLogPacks> {
    val len = buf.getInt()
    // Reads exactly len elements, in the same order that write emitted them.
    return List<TraceLogPacks>(len) {
      FfiConverterTypeTraceLogPacks.read(buf)
    }
  }

  override fun allocationSize(value: List<TraceLogPacks>): ULong {
    val sizeForLength = 4UL
    val sizeForItems = value.map { FfiConverterTypeTraceLogPacks.allocationSize(it) }.sum()
    return sizeForLength + sizeForItems
  }

  override fun write(value: List<TraceLogPacks>, buf: ByteBuffer) {
    buf.putInt(value.size)
    value.forEach {
      FfiConverterTypeTraceLogPacks.write(it, buf)
    }
  }
}
