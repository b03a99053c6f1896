/*
 * Moves a RoomTimelineListenerResult through a ByteBuffer by handing each field to its own
 * converter, the timeline items first and the task handle second; read and write must keep this
 * same order so the bytes line up.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomTimelineListenerResult: FfiConverterRustBuffer<RoomTimelineListenerResult> {
    override fun read(buf: ByteBuffer): RoomTimelineListenerResult {
        return RoomTimelineListenerResult(
            FfiConverterSequenceTypeTimelineItem.read(buf),
            FfiConverterTypeTaskHandle.read(buf),
        )
    }

    /**
     * The total size is just the two fields' sizes added, with no header of its own.
     */
    override fun allocationSize(value: RoomTimelineListenerResult): ULong = (
            FfiConverterSequenceTypeTimelineItem.allocationSize(value.items) +
            FfiConverterTypeTaskHandle.allocationSize(value.itemsStream)
    )

    override fun write(value: RoomTimelineListenerResult, buf: ByteBuffer) {
        FfiConverterSequenceTypeTimelineItem.write(value.items, buf)
        FfiConverterTypeTaskHandle.write(value.itemsStream, buf)
    }
}
