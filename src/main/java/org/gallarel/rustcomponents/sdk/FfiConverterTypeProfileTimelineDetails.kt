package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeProfileTimelineDetails : FfiConverterRustBuffer<ProfileTimelineDetails> {
    override fun read(buf: ByteBuffer): ProfileTimelineDetails {
        // The variant tag is a 4-byte Int numbered from 1. Any other value means the buffer is out
        // of step with the writer, so decoding stops with an exception.
        return when(buf.getInt()) {
            1 -> ProfileTimelineDetails.Unavailable
            2 -> ProfileTimelineDetails.Pending
            // Fields are read in the same order that write emits them. Swapping two would misread
            // every byte that follows.
            3 -> ProfileTimelineDetails.Ready(
                FfiConverterOptionalString.read(buf),
                FfiConverterBoolean.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            // Error carries a non-null message, so it uses the plain String converter.
            4 -> ProfileTimelineDetails.Error(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal the bytes write produces. For example, Pending takes just the 4-byte tag.
     */
    override fun allocationSize(value: ProfileTimelineDetails) = when(value) {
        is ProfileTimelineDetails.Unavailable -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is ProfileTimelineDetails.Pending -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is ProfileTimelineDetails.Ready -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterOptionalString.allocationSize(value.displayName)
                + FfiConverterBoolean.allocationSize(value.displayNameAmbiguous)
                + FfiConverterOptionalString.allocationSize(value.avatarUrl)
                )
        }
        is ProfileTimelineDetails.Error -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.message)
                )
        }
    }

    override fun write(value: ProfileTimelineDetails, buf: ByteBuffer) {
        when(value) {
            is ProfileTimelineDetails.Unavailable -> {
                buf.putInt(1)
                Unit
            }
            is ProfileTimelineDetails.Pending -> {
                buf.putInt(2)
                Unit
            }
            is ProfileTimelineDetails.Ready -> {
                // Tags here must match the numbers read expects for each variant.
                buf.putInt(3)
                FfiConverterOptionalString.write(value.displayName, buf)
                FfiConverterBoolean.write(value.displayNameAmbiguous, buf)
                FfiConverterOptionalString.write(value.avatarUrl, buf)
                Unit
            }
            is ProfileTimelineDetails.Error -> {
                buf.putInt(4)
                FfiConverterString.write(value.message, buf)
                Unit
            }
        }
    }
}
