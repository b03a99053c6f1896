/*
 * Encodes FfiTimelineEventType as a four-byte tag followed by the payload for that variant: tag 1
 * means MessageLike and tag 2 means State, and each payload is handled by a converter from the
 * ruma_events package. read chooses the variant from the tag, allocationSize adds 4 to the payload
 * size, and write puts the tag before the payload.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

import uniffi.ruma_events.FfiConverterTypeMessageLikeEventType
import uniffi.ruma_events.FfiConverterTypeStateEventType

public object FfiConverterTypeFfiTimelineEventType : FfiConverterRustBuffer<FfiTimelineEventType> {
    override fun read(buf: ByteBuffer): FfiTimelineEventType {
        // Any tag other than 1 or 2, such as 0 or 3, ends in the RuntimeException below, and by
        // then the four tag bytes have already been consumed.
        return when (buf.getInt()) {
            1 -> FfiTimelineEventType.MessageLike(
                FfiConverterTypeMessageLikeEventType.read(buf),
            )
            2 -> FfiTimelineEventType.State(
                FfiConverterTypeStateEventType.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: FfiTimelineEventType) =
        when (value) {
            is FfiTimelineEventType.MessageLike -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeMessageLikeEventType.allocationSize(value.`value`)
                )
            }
            is FfiTimelineEventType.State -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeStateEventType.allocationSize(value.`value`)
                )
            }
        }

    override fun write(value: FfiTimelineEventType, buf: ByteBuffer) {
        when (value) {
            is FfiTimelineEventType.MessageLike -> {
                // This tag must be the number that read maps to MessageLike. Changing either side
                // on its own would make read decode the payload with the wrong converter.
                buf.putInt(1)
                FfiConverterTypeMessageLikeEventType.write(value.`value`, buf)
                Unit
            }
            is FfiTimelineEventType.State -> {
                buf.putInt(2)
                FfiConverterTypeStateEventType.write(value.`value`, buf)
                Unit
            }
        }
    }
}
