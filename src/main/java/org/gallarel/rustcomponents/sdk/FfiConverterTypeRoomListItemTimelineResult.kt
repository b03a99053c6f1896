/*
 * Converts a RoomListItemTimelineResult to and from a ByteBuffer by passing each field, in a fixed
 * order, to its own converter: the timeline item sequence first, then the task handle.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRoomListItemTimelineResult: FfiConverterRustBuffer<RoomListItemTimelineResult> {
    override fun read(buf: ByteBuffer): RoomListItemTimelineResult {
        return RoomListItemTimelineResult(
            FfiConverterSequenceTypeTimelineItem.read(buf),
            FfiConverterTypeTaskHandle.read(buf),
        )
    }

    override fun allocationSize(value: RoomListItemTimelineResult) = (
            FfiConverterSequenceTypeTimelineItem.allocationSize(value.items) +
            FfiConverterTypeTaskHandle.allocationSize(value.itemsStream)
    )

    override fun write(value: RoomListItemTimelineResult, buf: ByteBuffer) {
        // Fields are read back by position alone, so this write order must match read; swapping
        // the two would misalign everything read afterwards.
        FfiConverterSequenceTypeTimelineItem.write(value.items, buf)
        FfiConverterTypeTaskHandle.write(value.itemsStream, buf)
    }
}
