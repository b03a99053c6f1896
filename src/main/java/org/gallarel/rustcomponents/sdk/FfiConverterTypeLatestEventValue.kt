/*
 * Converts LatestEventValue to and from a byte buffer. Each variant is marked by a 4-byte Int tag
 * (1 None, 2 Remote, 3 RemoteInvite, 4 Local), and each field is then handed to its own converter.
 * read, allocationSize and write must agree on the tag numbers and on the field order, because the
 * buffer holds no field names; a value is located only by its position after the tag.
 * allocationSize reports the byte count that write produces for the same value.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

import uniffi.matrix_sdk_ui.FfiConverterTypeLatestEventValueLocalState

public object FfiConverterTypeLatestEventValue : FfiConverterRustBuffer<LatestEventValue> {
    /**
     * Reads the tag first and then the fields of the chosen variant. Kotlin evaluates named
     * arguments in the order they are written, so each field consumes bytes in the same sequence
     * write emitted them. Any tag outside 1 to 4, including 0, throws a RuntimeException.
     */
    override fun read(buf: ByteBuffer): LatestEventValue =
        when(buf.getInt()) {
            // Tag 1 carries no fields, so nothing past the 4 tag bytes is consumed.
            1 -> LatestEventValue.None
            // Remote fields are read as timestamp, sender, isOwn, profile, then content, which
            // matches the order write uses for tag 2.
            2 -> LatestEventValue.Remote(
                timestamp = FfiConverterULong.read(buf),
                sender = FfiConverterString.read(buf),
                isOwn = FfiConverterBoolean.read(buf),
                profile = FfiConverterTypeProfileDetails.read(buf),
                content = FfiConverterTypeTimelineItemContent.read(buf),
                
                )
            // RemoteInvite has no sender or content, and its inviter may be null because it goes
            // through the optional string converter.
            3 -> LatestEventValue.RemoteInvite(
                timestamp = FfiConverterULong.read(buf),
                inviter = FfiConverterOptionalString.read(buf),
                inviterProfile = FfiConverterTypeProfileDetails.read(buf),
                )
            // The Local variant has no isOwn field, unlike Remote. It ends with the local state
            // from the matrix_sdk_ui converter, which write also puts last.
            4 -> LatestEventValue.Local(
                timestamp = FfiConverterULong.read(buf),
                sender = FfiConverterString.read(buf),
                profile = FfiConverterTypeProfileDetails.read(buf),
                content = FfiConverterTypeTimelineItemContent.read(buf),
                state = FfiConverterTypeLatestEventValueLocalState.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * The total is 4 bytes for the tag plus each field's own reported size. For example, None is
     * exactly 4, while Remote is 4 plus the ULong and Boolean sizes plus whatever the string,
     * profile and content converters report.
     */
    override fun allocationSize(value: LatestEventValue) = when(value) {
        is LatestEventValue.None -> 4UL
        is LatestEventValue.Remote -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterULong.allocationSize(value.timestamp)
                + FfiConverterString.allocationSize(value.sender)
                + FfiConverterBoolean.allocationSize(value.isOwn)
                + FfiConverterTypeProfileDetails.allocationSize(value.profile)
                + FfiConverterTypeTimelineItemContent.allocationSize(value.content)
            )
        }
        is LatestEventValue.RemoteInvite -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterULong.allocationSize(value.timestamp)
                + FfiConverterOptionalString.allocationSize(value.inviter)
                + FfiConverterTypeProfileDetails.allocationSize(value.inviterProfile)
            )
        }
        is LatestEventValue.Local -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterULong.allocationSize(value.timestamp)
                + FfiConverterString.allocationSize(value.sender)
                + FfiConverterTypeProfileDetails.allocationSize(value.profile)
                + FfiConverterTypeTimelineItemContent.allocationSize(value.content)
                + FfiConverterTypeLatestEventValueLocalState.allocationSize(value.state)
            )
        }
    }

    /**
     * Writes the tag, then the fields in the order read expects. Changing a tag number or a field
     * order here without the same change in read breaks decoding of every later byte.
     */
    override fun write(value: LatestEventValue, buf: ByteBuffer) {
        when(value) {
            is LatestEventValue.None -> {
                buf.putInt(1)
                Unit
            }
            is LatestEventValue.Remote -> {
                buf.putInt(2)
                FfiConverterULong.write(value.timestamp, buf)
                FfiConverterString.write(value.sender, buf)
                FfiConverterBoolean.write(value.isOwn, buf)
                FfiConverterTypeProfileDetails.write(value.profile, buf)
                FfiConverterTypeTimelineItemContent.write(value.content, buf)
                Unit
            }
            is LatestEventValue.RemoteInvite -> {
                buf.putInt(3)
                FfiConverterULong.write(value.timestamp, buf)
                FfiConverterOptionalString.write(value.inviter, buf)
                FfiConverterTypeProfileDetails.write(value.inviterProfile, buf)
                Unit
            }
            is LatestEventValue.Local -> {
                buf.putInt(4)
                FfiConverterULong.write(value.timestamp, buf)
                FfiConverterString.write(value.sender, buf)
                FfiConverterTypeProfileDetails.write(value.profile, buf)
                FfiConverterTypeTimelineItemContent.write(value.content, buf)
                FfiConverterTypeLatestEventValueLocalState.write(value.state, buf)
                Unit
            }
        }
    }
}
