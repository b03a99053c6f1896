/*
 * Converts MessageSearchResult to and from a ByteBuffer by passing each field to its own
 * converter. The fixed order is eventId, sender, senderProfile, content, then timestamp. Nested
 * types such as the profile and the content are encoded within the same buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeMessageSearchResult : FfiConverterRustBuffer<MessageSearchResult> {
    override fun read(buf: ByteBuffer): MessageSearchResult {
        return MessageSearchResult(
            eventId = FfiConverterString.read(buf),
            sender = FfiConverterString.read(buf),
            senderProfile = FfiConverterTypeProfileDetails.read(buf),
            content = FfiConverterTypeTimelineItemContent.read(buf),
            timestamp = FfiConverterULong.read(buf),
        )
    }

    /**
     * Adds up the five field sizes, so the result matches the byte count that write produces.
     */
    override fun allocationSize(value: MessageSearchResult) =
        (
            FfiConverterString.allocationSize(value.eventId) +
                FfiConverterString.allocationSize(value.sender) +
                FfiConverterTypeProfileDetails.allocationSize(value.senderProfile) +
                FfiConverterTypeTimelineItemContent.allocationSize(value.content) +
                FfiConverterULong.allocationSize(value.timestamp)
        )

    override fun write(
        value: MessageSearchResult,
        buf: ByteBuffer,
    ) {
        // eventId and sender are both strings. If these two writes were swapped while read stayed
        // the same, the two values would be exchanged without any error.
        FfiConverterString.write(value.eventId, buf)
        FfiConverterString.write(value.sender, buf)
        FfiConverterTypeProfileDetails.write(value.senderProfile, buf)
        FfiConverterTypeTimelineItemContent.write(value.content, buf)
        // timestamp comes last and is handled by FfiConverterULong, the same converter that reads
        // it back in read.
        FfiConverterULong.write(value.timestamp, buf)
    }
}
