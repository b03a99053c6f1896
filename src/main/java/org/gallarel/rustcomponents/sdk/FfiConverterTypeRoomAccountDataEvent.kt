/*
 * Converts RoomAccountDataEvent to and from a ByteBuffer. Each value is a 4-byte Int variant tag
 * (1 to 4) followed by that variant's single field, encoded by the matching field converter. read,
 * allocationSize and write must agree on the tag numbers and on the field that follows each tag,
 * because read rebuilds a value from the layout that write produced.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRoomAccountDataEvent: FfiConverterRustBuffer<RoomAccountDataEvent> {
    override fun read(buf: ByteBuffer): RoomAccountDataEvent {
        // A tag outside 1..4 throws RuntimeException after the four tag bytes have already been
        // consumed.
        return when(buf.getInt()) {
            1 -> RoomAccountDataEvent.FullyReadEvent(
                FfiConverterString.read(buf),
                )
            2 -> RoomAccountDataEvent.MarkedUnread(
                FfiConverterBoolean.read(buf),
                )
            3 -> RoomAccountDataEvent.Tag(
                FfiConverterMapTypeTagNameTypeTagInfo.read(buf),
                )
            // MarkedUnread (2) and UnstableMarkedUnread (4) both carry a single Boolean, so only
            // the tag tells them apart; swapping the two numbers on one side would silently swap
            // the variants.
            4 -> RoomAccountDataEvent.UnstableMarkedUnread(
                FfiConverterBoolean.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The size is the 4 tag bytes plus the payload size. For example, a FullyReadEvent is 4 plus
     * FfiConverterString.allocationSize of its eventId.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun allocationSize(value: RoomAccountDataEvent) = 4UL + when(value) {
        is RoomAccountDataEvent.FullyReadEvent -> {
             FfiConverterString.allocationSize(value.`eventId`)
        }
        is RoomAccountDataEvent.MarkedUnread -> {
             FfiConverterBoolean.allocationSize(value.`unread`)
        }
        is RoomAccountDataEvent.Tag -> {
             FfiConverterMapTypeTagNameTypeTagInfo.allocationSize(value.`tags`)
        }
        is RoomAccountDataEvent.UnstableMarkedUnread -> {
             FfiConverterBoolean.allocationSize(value.`unread`)
        }
    }

    override fun write(value: RoomAccountDataEvent, buf: ByteBuffer) {
        when(value) {
            is RoomAccountDataEvent.FullyReadEvent -> {
                // The tag is written before the field, the same order in which read consumes them.
                buf.putInt(1)
                FfiConverterString.write(value.`eventId`, buf)
                Unit
            }
            is RoomAccountDataEvent.MarkedUnread -> {
                buf.putInt(2)
                FfiConverterBoolean.write(value.`unread`, buf)
                Unit
            }
            is RoomAccountDataEvent.Tag -> {
                buf.putInt(3)
                FfiConverterMapTypeTagNameTypeTagInfo.write(value.`tags`, buf)
                Unit
            }
            is RoomAccountDataEvent.UnstableMarkedUnread -> {
                buf.putInt(4)
                FfiConverterBoolean.write(value.`unread`, buf)
                Unit
            }
        }
    }
}
