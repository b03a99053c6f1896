/*
 * Converts a List<TimelineEvent> to and from a ByteBuffer as a 32-bit element count followed by
 * the elements in order, each handled by FfiConverterTypeTimelineEvent.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTimelineEvent : FfiConverterRustBuffer<List<TimelineEvent>> {
  override fun read(buf: ByteBuffer): List<TimelineEvent> {
    val len = buf.getInt()
    return List<TimelineEvent>(len) {
      FfiConverterTypeTimelineEvent.read(buf)
    }
  }

  override fun allocationSize(value: List<TimelineEvent>): ULong {
    val sizeForLength = 4UL
    // An empty list needs exactly 4 bytes, which is just the count.
    val sizeForItems = value.map { FfiConverterTypeTimelineEvent.allocationSize(it) }.sum()
    return sizeForLength + sizeForItems
  }

  override fun write(value: List<TimelineEvent>, buf: ByteBuffer) {
    buf.putInt(value.size)
    value.forEach {
      FfiConverterTypeTimelineEvent.write(it, buf)
    }
  }
}
