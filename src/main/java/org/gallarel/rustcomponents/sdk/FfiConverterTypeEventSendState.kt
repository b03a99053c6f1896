package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Encodes EventSendState as a 4-byte variant tag followed by that variant's fields in declaration
 * order. The tags are 1 for NotSentYet, 2 for SendingFailed and 3 for Sent.
 */
public object FfiConverterTypeEventSendState : FfiConverterRustBuffer<EventSendState> {
    override fun read(buf: ByteBuffer): EventSendState {
        // An unknown tag throws, because without it the fields that follow could not be located in
        // the buffer.
        return when (buf.getInt()) {
            1 -> EventSendState.NotSentYet(
                FfiConverterOptionalTypeMediaUploadProgress.read(buf),
            )
            2 -> EventSendState.SendingFailed(
                FfiConverterTypeQueueWedgeError.read(buf),
                FfiConverterBoolean.read(buf),
            )
            3 -> EventSendState.Sent(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * This must equal what write emits. For example, Sent takes 4 bytes for the tag plus the
     * encoded size of eventId.
     */
    override fun allocationSize(value: EventSendState) =
        when (value) {
            is EventSendState.NotSentYet -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterOptionalTypeMediaUploadProgress.allocationSize(value.progress)
                )
            }
            is EventSendState.SendingFailed -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterTypeQueueWedgeError.allocationSize(value.error)
                    + FfiConverterBoolean.allocationSize(value.isRecoverable)
                )
            }
            is EventSendState.Sent -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.eventId)
                )
            }
        }

    override fun write(value: EventSendState, buf: ByteBuffer) {
        when (value) {
            is EventSendState.NotSentYet -> {
                buf.putInt(1)
                FfiConverterOptionalTypeMediaUploadProgress.write(value.progress, buf)
                Unit
            }
            is EventSendState.SendingFailed -> {
                buf.putInt(2)
                // error goes before isRecoverable because read consumes them in that order.
                FfiConverterTypeQueueWedgeError.write(value.error, buf)
                FfiConverterBoolean.write(value.isRecoverable, buf)
                Unit
            }
            is EventSendState.Sent -> {
                buf.putInt(3)
                FfiConverterString.write(value.eventId, buf)
                Unit
            }
        }
    }
}
