/*
 * Converts an EventTimelineItem to and from a byte buffer by handing each field to the converter
 * for its type. read takes the fields from the buffer's current position and passes them to the
 * constructor by position. allocationSize adds up the byte count of each field, and write appends
 * each field at the buffer's position. Nested values such as content, reactions and the three
 * optional send states go through their own converters, so a change to any of those encodings also
 * changes this layout. A read must start exactly where a matching write began, because no field
 * records its own offset.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * EventTimelineItem is encoded as its twenty-one fields back to back, with no tags or lengths
 * between them. So read, allocationSize and write must list the fields in the same order.
 */
public object FfiConverterTypeEventTimelineItem : FfiConverterRustBuffer<EventTimelineItem> {
    /**
     * Each nested read moves the buffer's position forward, and Kotlin evaluates arguments left to
     * right, so that evaluation order is what fixes the field order. When read returns, the buffer
     * sits just past lazyProvider, ready for whatever comes next.
     */
    override fun read(buf: ByteBuffer): EventTimelineItem {
        // The arguments are positional, so they must follow the constructor's parameter order.
        // Neighbouring fields of the same type, such as isOwn and isEditable or the three send
        // states, would still compile if swapped but would end up in the wrong fields.
        return EventTimelineItem(
            FfiConverterBoolean.read(buf),
            FfiConverterTypeEventOrTransactionId.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeProfileDetails.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeProfileDetails.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeTimelineItemContent.read(buf),
            FfiConverterSequenceTypeReaction.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterOptionalTypeEventSendState.read(buf),
            FfiConverterOptionalTypeEventSendState.read(buf),
            FfiConverterOptionalTypeEventSendState.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterMapStringTypeReceipt.read(buf),
            FfiConverterOptionalTypeEventItemOrigin.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeLazyTimelineItemProvider.read(buf)
        )
    }

    /**
     * The result is a ULong that sums the size of every field. Variable-length parts such as
     * sender, reactions and readReceipts make the total depend on the value rather than on a fixed
     * count.
     */
    override fun allocationSize(value: EventTimelineItem) =
        (
            FfiConverterBoolean.allocationSize(value.isRemote) +
                FfiConverterTypeEventOrTransactionId.allocationSize(value.eventOrTransactionId) +
                FfiConverterString.allocationSize(value.sender) +
                FfiConverterTypeProfileDetails.allocationSize(value.senderProfile) +
                FfiConverterOptionalString.allocationSize(value.forwarder) +
                FfiConverterOptionalTypeProfileDetails.allocationSize(value.forwarderProfile) +
                FfiConverterBoolean.allocationSize(value.isOwn) +
                FfiConverterBoolean.allocationSize(value.isEditable) +
                FfiConverterTypeTimelineItemContent.allocationSize(value.content) +
                FfiConverterSequenceTypeReaction.allocationSize(value.reactions) +
                FfiConverterOptionalString.allocationSize(value.eventTypeRaw) +
                FfiConverterULong.allocationSize(value.timestamp) +
                FfiConverterOptionalTypeEventSendState.allocationSize(value.localSendState) +
                FfiConverterOptionalTypeEventSendState.allocationSize(value.editSendState) +
                FfiConverterOptionalTypeEventSendState.allocationSize(value.redactionSendState) +
                FfiConverterOptionalString.allocationSize(value.redactionReason) +
                FfiConverterOptionalULong.allocationSize(value.localCreatedAt) +
                FfiConverterMapStringTypeReceipt.allocationSize(value.readReceipts) +
                FfiConverterOptionalTypeEventItemOrigin.allocationSize(value.origin) +
                FfiConverterBoolean.allocationSize(value.canBeRepliedTo) +
                FfiConverterTypeLazyTimelineItemProvider.allocationSize(value.lazyProvider)
            )

    /**
     * The writes follow the same order that read expects. A field written out of place makes every
     * later field decode from the wrong offset.
     */
    override fun write(value: EventTimelineItem, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.isRemote, buf)
        FfiConverterTypeEventOrTransactionId.write(value.eventOrTransactionId, buf)
        FfiConverterString.write(value.sender, buf)
        FfiConverterTypeProfileDetails.write(value.senderProfile, buf)
        FfiConverterOptionalString.write(value.forwarder, buf)
        FfiConverterOptionalTypeProfileDetails.write(value.forwarderProfile, buf)
        FfiConverterBoolean.write(value.isOwn, buf)
        FfiConverterBoolean.write(value.isEditable, buf)
        FfiConverterTypeTimelineItemContent.write(value.content, buf)
        FfiConverterSequenceTypeReaction.write(value.reactions, buf)
        FfiConverterOptionalString.write(value.eventTypeRaw, buf)
        FfiConverterULong.write(value.timestamp, buf)
        FfiConverterOptionalTypeEventSendState.write(value.localSendState, buf)
        FfiConverterOptionalTypeEventSendState.write(value.editSendState, buf)
        FfiConverterOptionalTypeEventSendState.write(value.redactionSendState, buf)
        FfiConverterOptionalString.write(value.redactionReason, buf)
        FfiConverterOptionalULong.write(value.localCreatedAt, buf)
        FfiConverterMapStringTypeReceipt.write(value.readReceipts, buf)
        FfiConverterOptionalTypeEventItemOrigin.write(value.origin, buf)
        FfiConverterBoolean.write(value.canBeRepliedTo, buf)
        FfiConverterTypeLazyTimelineItemProvider.write(value.lazyProvider, buf)
    }
}
