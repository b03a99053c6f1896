/*
 * Converts TimelineItemContent values to and from a byte buffer as a tagged union with eight
 * variants. For a round trip, allocationSize gives the byte count to reserve, write fills those
 * bytes, and read later rebuilds the value from the same bytes. All three methods work through one
 * shared buffer position: the tag and each field converter consume or emit bytes there in turn.
 * Nested values are handed off to their own converters, so this object only fixes which tag goes
 * with which variant and the order of each variant's fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Tagged-union layout: a 4-byte variant tag followed by that variant's fields. read, write and
 * allocationSize must keep the same field order per variant, or every later field is read
 * from the wrong offset.
 */
public object FfiConverterTypeTimelineItemContent : FfiConverterRustBuffer<TimelineItemContent> {
    /**
     * Decoding starts at the buffer's current position and leaves it just past the last field.
     * Kotlin evaluates constructor arguments left to right, so each argument line below reads the
     * next field in sequence.
     */
    override fun read(buf: ByteBuffer): TimelineItemContent {
        // Tags run 1 to 8 in the order of the branches below. Any other value, including 0, throws
        // instead of guessing a variant.
        return when (buf.getInt()) {
            // The variant holds a single nested value, so everything after the tag is whatever
            // FfiConverterTypeMsgLikeContent consumes.
            1 -> TimelineItemContent.MsgLike(FfiConverterTypeMsgLikeContent.read(buf))
            // CallInvite has no fields, so only the tag is consumed for it.
            2 -> TimelineItemContent.CallInvite
            // Fields come in this exact order: an optional string, two string sequences, an
            // optional ULong, then the boolean.
            3 -> TimelineItemContent.RtcNotification(
                FfiConverterOptionalString.read(buf),
                FfiConverterSequenceString.read(buf),
                FfiConverterSequenceString.read(buf),
                FfiConverterOptionalULong.read(buf),
                FfiConverterBoolean.read(buf),
            )
            // The user id is a required string and comes first. The display name, membership
            // change and reason that follow are each optional.
            4 -> TimelineItemContent.RoomMembership(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalTypeMembershipChange.read(buf),
                FfiConverterOptionalString.read(buf),
            )
            // All four fields share one converter type, so swapping two of them here or in write
            // raises no error. The values would simply land in the wrong properties, such as a
            // display name showing up as an avatar URL.
            5 -> TimelineItemContent.ProfileChange(
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterOptionalString.read(buf),
            )
            // The state key string comes before the OtherState content, matching the order used in
            // write and allocationSize.
            6 -> TimelineItemContent.State(
                FfiConverterString.read(buf),
                FfiConverterTypeOtherState.read(buf),
            )
            // Both fields are plain strings, so a field-order mismatch with write would silently
            // swap the event type and the error text.
            7 -> TimelineItemContent.FailedToParseMessageLike(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            // Three plain strings in the order event type, state key, error. As with tag 7, a
            // reordering goes undetected.
            8 -> TimelineItemContent.FailedToParseState(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The tag's 4 bytes plus each field's own size. This must equal what write emits, so the
     * buffer is sized exactly.
     */
    override fun allocationSize(value: TimelineItemContent) = when (value) {
        is TimelineItemContent.MsgLike -> {
            (
                4UL
                    + FfiConverterTypeMsgLikeContent.allocationSize(value.content)
                )
        }
        is TimelineItemContent.CallInvite -> {
            // Tag only. A CallInvite always takes exactly 4 bytes.
            4UL
        }
        is TimelineItemContent.RtcNotification -> {
            (
                4UL
                    + FfiConverterOptionalString.allocationSize(value.callIntent)
                    + FfiConverterSequenceString.allocationSize(value.declinedBy)
                    + FfiConverterSequenceString.allocationSize(value.activeMembers)
                    + FfiConverterOptionalULong.allocationSize(value.callStartTsMillis)
                    + FfiConverterBoolean.allocationSize(value.isJoined)
                )
        }
        is TimelineItemContent.RoomMembership -> {
            (
                4UL
                    + FfiConverterString.allocationSize(value.userId)
                    + FfiConverterOptionalString.allocationSize(value.userDisplayName)
                    + FfiConverterOptionalTypeMembershipChange.allocationSize(value.change)
                    + FfiConverterOptionalString.allocationSize(value.reason)
                )
        }
        is TimelineItemContent.ProfileChange -> {
            (
                4UL
                    + FfiConverterOptionalString.allocationSize(value.displayName)
                    + FfiConverterOptionalString.allocationSize(value.prevDisplayName)
                    + FfiConverterOptionalString.allocationSize(value.avatarUrl)
                    + FfiConverterOptionalString.allocationSize(value.prevAvatarUrl)
                )
        }
        is TimelineItemContent.State -> {
            (
                4UL
                    + FfiConverterString.allocationSize(value.stateKey)
                    + FfiConverterTypeOtherState.allocationSize(value.content)
                )
        }
        is TimelineItemContent.FailedToParseMessageLike -> {
            (
                4UL
                    + FfiConverterString.allocationSize(value.eventType)
                    + FfiConverterString.allocationSize(value.error)
                )
        }
        is TimelineItemContent.FailedToParseState -> {
            (
                4UL
                    + FfiConverterString.allocationSize(value.eventType)
                    + FfiConverterString.allocationSize(value.stateKey)
                    + FfiConverterString.allocationSize(value.error)
                )
        }
    }

    /**
     * Mirror of read: each variant must use the same tag number and field order.
     */
    override fun write(value: TimelineItemContent, buf: ByteBuffer) {
        // Bytes are written at the buffer's current position. The buffer needs at least
        // allocationSize(value) bytes remaining, because ByteBuffer.putInt throws
        // BufferOverflowException when fewer than four bytes remain.
        when (value) {
            is TimelineItemContent.MsgLike -> {
                // These tag values must match the ones read switches on. Changing only one side
                // breaks round-tripping.
                buf.putInt(1)
                FfiConverterTypeMsgLikeContent.write(value.content, buf)
                Unit
            }
            is TimelineItemContent.CallInvite -> {
                // This branch emits only the tag, exactly the 4 bytes that allocationSize reports
                // for CallInvite.
                buf.putInt(2)
                Unit
            }
            is TimelineItemContent.RtcNotification -> {
                buf.putInt(3)
                // In this branch the nested converters run in the same order read expects:
                // optional string, two string sequences, optional ULong, boolean.
                FfiConverterOptionalString.write(value.callIntent, buf)
                FfiConverterSequenceString.write(value.declinedBy, buf)
                FfiConverterSequenceString.write(value.activeMembers, buf)
                FfiConverterOptionalULong.write(value.callStartTsMillis, buf)
                // The boolean goes last. Moving it would shift the offsets of every field read
                // after it.
                FfiConverterBoolean.write(value.isJoined, buf)
                Unit
            }
            is TimelineItemContent.RoomMembership -> {
                buf.putInt(4)
                FfiConverterString.write(value.userId, buf)
                FfiConverterOptionalString.write(value.userDisplayName, buf)
                // Both the presence and the content of the membership change are handled by its
                // optional converter, so this branch writes nothing extra for a missing change.
                FfiConverterOptionalTypeMembershipChange.write(value.change, buf)
                FfiConverterOptionalString.write(value.reason, buf)
                Unit
            }
            is TimelineItemContent.ProfileChange -> {
                buf.putInt(5)
                FfiConverterOptionalString.write(value.displayName, buf)
                FfiConverterOptionalString.write(value.prevDisplayName, buf)
                FfiConverterOptionalString.write(value.avatarUrl, buf)
                FfiConverterOptionalString.write(value.prevAvatarUrl, buf)
                Unit
            }
            is TimelineItemContent.State -> {
                // Example: a State value occupies 4 tag bytes, plus the state key's encoded size,
                // plus whatever FfiConverterTypeOtherState writes for its content.
                buf.putInt(6)
                FfiConverterString.write(value.stateKey, buf)
                FfiConverterTypeOtherState.write(value.content, buf)
                Unit
            }
            is TimelineItemContent.FailedToParseMessageLike -> {
                buf.putInt(7)
                FfiConverterString.write(value.eventType, buf)
                FfiConverterString.write(value.error, buf)
                Unit
            }
            is TimelineItemContent.FailedToParseState -> {
                // The tag is written first so that read can choose the variant before it consumes
                // any of these three strings.
                buf.putInt(8)
                FfiConverterString.write(value.eventType, buf)
                FfiConverterString.write(value.stateKey, buf)
                FfiConverterString.write(value.error, buf)
                Unit
            }
        }
    }
}
