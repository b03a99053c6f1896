package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Encodes the value as a 4-byte variant tag (1 = Ok, 2 = Error) followed by that variant's fields.
 * read, allocationSize and write must agree on tags and field order.
 */
public object FfiConverterTypeBatchNotificationResult : FfiConverterRustBuffer<BatchNotificationResult> {
    override fun read(buf: ByteBuffer): BatchNotificationResult {
        // Any other tag means the buffer is out of step with its writer, so decoding stops rather
        // than guessing.
        return when (buf.getInt()) {
            1 -> BatchNotificationResult.Ok(
                FfiConverterTypeNotificationStatus.read(buf),
            )
            2 -> BatchNotificationResult.Error(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: BatchNotificationResult) = when(value) {
        is BatchNotificationResult.Ok -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeNotificationStatus.allocationSize(value.status)
            )
        }
        is BatchNotificationResult.Error -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.message)
            )
        }
    }

    override fun write(value: BatchNotificationResult, buf: ByteBuffer) {
        when(value) {
            is BatchNotificationResult.Ok -> {
                buf.putInt(1)
                FfiConverterTypeNotificationStatus.write(value.status, buf)
                Unit
            }
            is BatchNotificationResult.Error -> {
                buf.putInt(2)
                FfiConverterString.write(value.message, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
