/*
 * Converts a ThreadListItemEvent to and from a ByteBuffer by handing each of its six fields, in
 * one fixed order, to that field's own converter; the content field is optional.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeThreadListItemEvent: FfiConverterRustBuffer<ThreadListItemEvent> {
    override fun read(buf: ByteBuffer): ThreadListItemEvent {
        // Fields are read back by position, so this order must match write exactly; swapping the
        // two string fields would silently mix up eventId and sender.
        return ThreadListItemEvent(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeProfileDetails.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalTypeTimelineItemContent.read(buf),
        )
    }

    /**
     * Total byte count is the sum of each field's encoded size.
     */
    override fun allocationSize(value: ThreadListItemEvent) = (
            FfiConverterString.allocationSize(value.eventId)
                    + FfiConverterULong.allocationSize(value.timestamp)
                    + FfiConverterString.allocationSize(value.sender)
                    + FfiConverterTypeProfileDetails.allocationSize(value.senderProfile)
                    + FfiConverterBoolean.allocationSize(value.isOwn)
                    + FfiConverterOptionalTypeTimelineItemContent.allocationSize(value.content)
            )

    override fun write(value: ThreadListItemEvent, buf: ByteBuffer) {
        FfiConverterString.write(value.eventId, buf)
        FfiConverterULong.write(value.timestamp, buf)
        FfiConverterString.write(value.sender, buf)
        FfiConverterTypeProfileDetails.write(value.senderProfile, buf)
        FfiConverterBoolean.write(value.isOwn, buf)
        FfiConverterOptionalTypeTimelineItemContent.write(value.content, buf)
    }
}
