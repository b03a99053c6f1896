/*
 * Moves a list of FilterTimelineEventCondition across a byte buffer as an Int count plus the
 * encoded conditions in order. FfiConverterTypeFilterTimelineEventCondition encodes each
 * condition.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterSequenceTypeFilterTimelineEventCondition : FfiConverterRustBuffer<List<FilterTimelineEventCondition>> {
    override fun read(buf: ByteBuffer): List<FilterTimelineEventCondition> {
        // A negative count makes the List constructor throw. A zero count returns an empty list
        // without reading further.
        val len = buf.getInt()
        return List<FilterTimelineEventCondition>(len) {
            FfiConverterTypeFilterTimelineEventCondition.read(buf)
        }
    }

    override fun allocationSize(value: List<FilterTimelineEventCondition>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFilterTimelineEventCondition.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FilterTimelineEventCondition>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFilterTimelineEventCondition.write(it, buf)
        }
    }
}
