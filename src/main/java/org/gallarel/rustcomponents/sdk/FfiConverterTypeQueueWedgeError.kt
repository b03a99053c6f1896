/*
 * Converts QueueWedgeError values to and from a byte buffer as an Int tag from 1 to 6 followed by
 * the variant's payload. Payloads are handed to the string, string-sequence and
 * string-to-string-sequence map converters, so a variant's bytes are the tag followed by those
 * converters' output. read must see exactly the layout write produced. allocationSize must count
 * the same fields write emits, or the buffer will be sized wrongly.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeQueueWedgeError : FfiConverterRustBuffer<QueueWedgeError> {
    /**
     * Tags 3 and 4 carry no payload, so reading them advances the buffer only past the 4-byte tag.
     */
    override fun read(buf: ByteBuffer): QueueWedgeError = when (buf.getInt()) {
        1 -> QueueWedgeError.InsecureDevices(
            FfiConverterMapStringSequenceString.read(buf),
            )
        2 -> QueueWedgeError.IdentityViolations(
            FfiConverterSequenceString.read(buf),
            )
        3 -> QueueWedgeError.CrossVerificationRequired
        4 -> QueueWedgeError.MissingMediaContent
        5 -> QueueWedgeError.InvalidMimeType(
            FfiConverterString.read(buf),
            )
        6 -> QueueWedgeError.GenericApiError(
            FfiConverterString.read(buf),
            )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * For example, InvalidMimeType needs 4 bytes plus the string converter's size for mimeType,
     * while CrossVerificationRequired and MissingMediaContent need only 4.
     */
    override fun allocationSize(value: QueueWedgeError) = when (value) {
        is QueueWedgeError.InsecureDevices -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterMapStringSequenceString.allocationSize(value.userDeviceMap)
            )
        }
        is QueueWedgeError.IdentityViolations -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterSequenceString.allocationSize(value.users)
            )
        }
        is QueueWedgeError.CrossVerificationRequired -> 4UL
        is QueueWedgeError.MissingMediaContent -> 4UL
        is QueueWedgeError.InvalidMimeType -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterString.allocationSize(value.mimeType)
            )
        }
        is QueueWedgeError.GenericApiError -> {
            // Size of the Int used for the enum discriminator
            (
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
        }
    }

    override fun write(value: QueueWedgeError, buf: ByteBuffer) {
        // The when covers every variant so each one gets a tag, and these tag numbers must stay
        // identical to the ones matched in read.
        when (value) {
            is QueueWedgeError.InsecureDevices -> {
                buf.putInt(1)
                // The whole map, both its keys and their string sequences, is encoded in the map
                // converter's own format directly after the tag.
                FfiConverterMapStringSequenceString.write(value.userDeviceMap, buf)
                Unit
            }
            is QueueWedgeError.IdentityViolations -> {
                buf.putInt(2)
                FfiConverterSequenceString.write(value.users, buf)
                Unit
            }
            is QueueWedgeError.CrossVerificationRequired -> {
                buf.putInt(3)
                Unit
            }
            is QueueWedgeError.MissingMediaContent -> {
                buf.putInt(4)
                Unit
            }
            is QueueWedgeError.InvalidMimeType -> {
                buf.putInt(5)
                FfiConverterString.write(value.mimeType, buf)
                Unit
            }
            is QueueWedgeError.GenericApiError -> {
                buf.putInt(6)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
        }
    }
}
