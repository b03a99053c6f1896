package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType

public object FfiConverterTypeFilterTimelineEventType : FfiConverterRustBuffer<FilterTimelineEventType> {
    override fun read(buf: ByteBuffer): FilterTimelineEventType {
        // Variant tags start at 1: 1 is MessageLike and 2 is State. These must stay in step with
        // the tags in write, and any other tag throws.
        return when(buf.getInt()) {
            1 -> FilterTimelineEventType.MessageLike(
                FfiConverterTypeMessageLikeEventType.read(buf),
                )
            2 -> FilterTimelineEventType.State(
                FfiConverterTypeStateEventType.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs a 4-byte tag plus its single event-type payload.
     */
    override fun allocationSize(value: FilterTimelineEventType): ULong {
        return when(value) {
            is FilterTimelineEventType.MessageLike -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeMessageLikeEventType.allocationSize(value.eventType)
            )
            is FilterTimelineEventType.State -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeStateEventType.allocationSize(value.eventType)
            )
        }
    }

    override fun write(value: FilterTimelineEventType, buf: ByteBuffer) {
        when(value) {
            is FilterTimelineEventType.MessageLike -> {
                // Tag 1 must match the MessageLike branch in read.
                buf.putInt(1)
                FfiConverterTypeMessageLikeEventType.write(value.eventType, buf)
                Unit
            }
            is FilterTimelineEventType.State -> {
                // Tag 2 must match the State branch in read.
                buf.putInt(2)
                FfiConverterTypeStateEventType.write(value.eventType, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
