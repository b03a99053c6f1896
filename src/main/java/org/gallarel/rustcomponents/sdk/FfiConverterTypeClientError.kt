/*
 * Serializes ClientException into a ByteBuffer and back. A 4-byte Int tag picks the variant (1
 * Generic, 2 MatrixApi, 3 ContentScanner), and that variant's fields follow in a fixed order. read
 * consumes fields by position, so read, write and allocationSize must keep the same tags and field
 * order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

import uniffi.matrix_sdk_contentscanner.FfiConverterTypeErrorReason

public object FfiConverterTypeClientError : FfiConverterRustBuffer<ClientException> {
    override fun read(buf: ByteBuffer): ClientException {
        
            // Any tag other than 1, 2 or 3 throws RuntimeException. Fields are read in declaration
            // order, so MatrixApi reads kind first, then code, then msg, then the optional
            // details.
            return when(buf.getInt()) {
            1 -> ClientException.Generic(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            2 -> ClientException.MatrixApi(
                FfiConverterTypeErrorKind.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                )
            3 -> ClientException.ContentScanner(
                FfiConverterTypeErrorReason.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    /**
     * Each size is 4 bytes for the tag plus every field's converter size. This must equal the
     * bytes write emits for the same value, or the buffer will not match what is written.
     */
    override fun allocationSize(value: ClientException): ULong {
        return when(value) {
            is ClientException.Generic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.`msg`)
                + FfiConverterOptionalString.allocationSize(value.`details`)
            )
            is ClientException.MatrixApi -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeErrorKind.allocationSize(value.`kind`)
                + FfiConverterString.allocationSize(value.`code`)
                + FfiConverterString.allocationSize(value.`msg`)
                + FfiConverterOptionalString.allocationSize(value.`details`)
            )
            is ClientException.ContentScanner -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeErrorReason.allocationSize(value.`reason`)
                + FfiConverterString.allocationSize(value.`info`)
            )
        }
    }

    /**
     * Each branch writes its tag first, then its fields in the order read expects. The trailing
     * Unit gives every branch the same result type.
     */
    override fun write(value: ClientException, buf: ByteBuffer) {
        when(value) {
            is ClientException.Generic -> {
                buf.putInt(1)
                FfiConverterString.write(value.`msg`, buf)
                FfiConverterOptionalString.write(value.`details`, buf)
                Unit
            }
            is ClientException.MatrixApi -> {
                buf.putInt(2)
                FfiConverterTypeErrorKind.write(value.`kind`, buf)
                FfiConverterString.write(value.`code`, buf)
                FfiConverterString.write(value.`msg`, buf)
                FfiConverterOptionalString.write(value.`details`, buf)
                Unit
            }
            is ClientException.ContentScanner -> {
                buf.putInt(3)
                FfiConverterTypeErrorReason.write(value.`reason`, buf)
                FfiConverterString.write(value.`info`, buf)
                Unit
            }
        }
    }
}
