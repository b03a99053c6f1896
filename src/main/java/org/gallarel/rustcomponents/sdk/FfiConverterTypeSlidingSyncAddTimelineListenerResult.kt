/*
 * Serializes SlidingSyncAddTimelineListenerResult as its two fields in a fixed order: the timeline
 * item sequence, then the task handle. read, write and allocationSize all follow that order, and
 * the size is the sum of both fields' sizes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSlidingSyncAddTimelineListenerResult : FfiConverterRustBuffer<SlidingSyncAddTimelineListenerResult> {
    override fun read(buf: ByteBuffer): SlidingSyncAddTimelineListenerResult {
        return SlidingSyncAddTimelineListenerResult(
                items = FfiConverterSequenceTypeTimelineItem.read(buf),
                taskHandle = FfiConverterTypeTaskHandle.read(buf),
        )
    }

    override fun allocationSize(value: SlidingSyncAddTimelineListenerResult) = (
            FfiConverterSequenceTypeTimelineItem.allocationSize(value.items) +
            FfiConverterTypeTaskHandle.allocationSize(value.taskHandle)
    )

    override fun write(value: SlidingSyncAddTimelineListenerResult, buf: ByteBuffer) {
        // This order must match read, or the handle would be decoded from item bytes.
        FfiConverterSequenceTypeTimelineItem.write(value.items, buf)
        FfiConverterTypeTaskHandle.write(value.taskHandle, buf)
    }
}
