/*
 * Converts a SlidingSyncSubscribeResult to and from a byte buffer by passing each field to its own
 * converter, first the items and then the task handle; read and write must keep this same field
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSlidingSyncSubscribeResult: FfiConverterRustBuffer<SlidingSyncSubscribeResult> {
    override fun read(buf: ByteBuffer): SlidingSyncSubscribeResult {
        return SlidingSyncSubscribeResult(
            FfiConverterSequenceTypeTimelineItem.read(buf),
            FfiConverterTypeTaskHandle.read(buf),
        )
    }

    /**
     * The buffer size is the sum of the encoded sizes of both fields.
     */
    override fun allocationSize(value: SlidingSyncSubscribeResult) =
        (
            FfiConverterSequenceTypeTimelineItem.allocationSize(value.items) +
                FfiConverterTypeTaskHandle.allocationSize(value.taskHandle)
        )

    override fun write(value: SlidingSyncSubscribeResult, buf: ByteBuffer) {
        FfiConverterSequenceTypeTimelineItem.write(value.items, buf)
        FfiConverterTypeTaskHandle.write(value.taskHandle, buf)
    }
}
