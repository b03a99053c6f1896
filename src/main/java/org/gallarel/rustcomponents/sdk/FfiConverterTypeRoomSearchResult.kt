/*
 * Serializes a RoomSearchResult into a ByteBuffer field by field, and reads it back, by delegating
 * each field to its own converter. The read, write and allocationSize methods must all visit the
 * fields in the same order: event id, sender, sender profile, content, then timestamp.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomSearchResult: FfiConverterRustBuffer<RoomSearchResult> {
    override fun read(buf: ByteBuffer): RoomSearchResult {
        // Kotlin evaluates named arguments in the order they are written, so these reads run top
        // to bottom, matching the order of write.
        return RoomSearchResult(
            eventId = FfiConverterString.read(buf),
            sender = FfiConverterString.read(buf),
            senderProfile = FfiConverterTypeProfileDetails.read(buf),
            content = FfiConverterTypeTimelineItemContent.read(buf),
            timestamp = FfiConverterULong.read(buf),
        )
    }

    /**
     * The total is the sum of each field's encoded size, so each field's converter sizes its own
     * variable-length fields.
     */
    override fun allocationSize(value: RoomSearchResult) = (
            FfiConverterString.allocationSize(value.eventId) +
            FfiConverterString.allocationSize(value.sender) +
            FfiConverterTypeProfileDetails.allocationSize(value.senderProfile) +
            FfiConverterTypeTimelineItemContent.allocationSize(value.content) +
            FfiConverterULong.allocationSize(value.timestamp)
    )

    override fun write(value: RoomSearchResult, buf: ByteBuffer) {
        FfiConverterString.write(value.eventId, buf)
        FfiConverterString.write(value.sender, buf)
        FfiConverterTypeProfileDetails.write(value.senderProfile, buf)
        FfiConverterTypeTimelineItemContent.write(value.content, buf)
        FfiConverterULong.write(value.timestamp, buf)
    }
}
