/*
 * Converts ToDeviceEventType values to and from a byte buffer, where each variant is a 4-byte
 * integer tag from 1 to 19 and only Custom has a PrivateString payload after its tag, which
 * FfiConverterTypePrivateString reads and writes. write puts the tag and then any payload, and
 * read takes them back in the same order. allocationSize reports how many bytes write will use, so
 * a caller can size the buffer before writing. All three tables must keep the same tag for each
 * variant, or read will return a different variant from the one that was written.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

object FfiConverterTypeToDeviceEventType : FfiConverterRustBuffer<ToDeviceEventType>{
    override fun read(buf: ByteBuffer): ToDeviceEventType {
        // getInt reads 4 bytes in the buffer's byte order and advances the position by 4. For
        // example, a tag of 7 gives KeyVerificationRequest and reads no more bytes.
        return when(buf.getInt()) {
            1 -> ToDeviceEventType.Dummy
            2 -> ToDeviceEventType.RoomKey
            3 -> ToDeviceEventType.RoomKeyBundle
            4 -> ToDeviceEventType.RoomKeyRequest
            5 -> ToDeviceEventType.RoomKeyWithheld
            6 -> ToDeviceEventType.ForwardedRoomKey
            7 -> ToDeviceEventType.KeyVerificationRequest
            8 -> ToDeviceEventType.KeyVerificationReady
            9 -> ToDeviceEventType.KeyVerificationStart
            10 -> ToDeviceEventType.KeyVerificationCancel
            11 -> ToDeviceEventType.KeyVerificationAccept
            12 -> ToDeviceEventType.KeyVerificationKey
            13 -> ToDeviceEventType.KeyVerificationMac
            14 -> ToDeviceEventType.KeyVerificationDone
            15 -> ToDeviceEventType.RoomEncrypted
            16 -> ToDeviceEventType.SecretRequest
            17 -> ToDeviceEventType.SecretSend
            18 -> ToDeviceEventType.SecretPush
            // Custom is the only branch that reads past the tag: the PrivateString converter reads
            // its bytes from where the tag ended. Any tag that is zero, negative or above 19
            // reaches the exception below.
            19 -> ToDeviceEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must equal exactly the bytes write produces: 4 for the tag alone, plus 8 for the
     * PrivateString handle of Custom, so a Custom reports 12.
     */
    override fun allocationSize(value: ToDeviceEventType): ULong {
        // This when is used as an expression and has no else branch, so it compiles only while
        // every variant has a size listed here.
        return when(value) {
            is ToDeviceEventType.Dummy -> {
                4UL
            }
            is ToDeviceEventType.RoomKey -> {
                4UL
            }
            is ToDeviceEventType.RoomKeyBundle -> {
                4UL
            }
            is ToDeviceEventType.RoomKeyRequest -> {
                4UL
            }
            is ToDeviceEventType.RoomKeyWithheld -> {
                4UL
            }
            is ToDeviceEventType.ForwardedRoomKey -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationRequest -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationReady -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationStart -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationCancel -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationAccept -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationKey -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationMac -> {
                4UL
            }
            is ToDeviceEventType.KeyVerificationDone -> {
                4UL
            }
            is ToDeviceEventType.RoomEncrypted -> {
                4UL
            }
            is ToDeviceEventType.SecretRequest -> {
                4UL
            }
            is ToDeviceEventType.SecretSend -> {
                4UL
            }
            is ToDeviceEventType.SecretPush -> {
                4UL
            }
            is ToDeviceEventType.Custom -> {
                // The size of Custom is the 4-byte tag plus whatever the PrivateString converter
                // reports for v1.
                4UL + FfiConverterTypePrivateString.allocationSize(value.v1)
            }
        }
    }

    override fun write(value: ToDeviceEventType, buf: ByteBuffer) {
        // Each branch writes at the buffer's current position and advances it. If buf has fewer
        // than allocationSize(value) bytes left, putInt or the payload write throws
        // BufferOverflowException.
        when(value) {
            is ToDeviceEventType.Dummy -> {
                buf.putInt(1)
                Unit
            }
            is ToDeviceEventType.RoomKey -> {
                buf.putInt(2)
                Unit
            }
            is ToDeviceEventType.RoomKeyBundle -> {
                buf.putInt(3)
                Unit
            }
            is ToDeviceEventType.RoomKeyRequest -> {
                buf.putInt(4)
                Unit
            }
            is ToDeviceEventType.RoomKeyWithheld -> {
                buf.putInt(5)
                Unit
            }
            is ToDeviceEventType.ForwardedRoomKey -> {
                buf.putInt(6)
                Unit
            }
            is ToDeviceEventType.KeyVerificationRequest -> {
                buf.putInt(7)
                Unit
            }
            is ToDeviceEventType.KeyVerificationReady -> {
                buf.putInt(8)
                Unit
            }
            is ToDeviceEventType.KeyVerificationStart -> {
                buf.putInt(9)
                Unit
            }
            is ToDeviceEventType.KeyVerificationCancel -> {
                buf.putInt(10)
                Unit
            }
            is ToDeviceEventType.KeyVerificationAccept -> {
                buf.putInt(11)
                Unit
            }
            is ToDeviceEventType.KeyVerificationKey -> {
                buf.putInt(12)
                Unit
            }
            is ToDeviceEventType.KeyVerificationMac -> {
                buf.putInt(13)
                Unit
            }
            is ToDeviceEventType.KeyVerificationDone -> {
                buf.putInt(14)
                Unit
            }
            is ToDeviceEventType.RoomEncrypted -> {
                buf.putInt(15)
                Unit
            }
            is ToDeviceEventType.SecretRequest -> {
                buf.putInt(16)
                Unit
            }
            is ToDeviceEventType.SecretSend -> {
                buf.putInt(17)
                Unit
            }
            is ToDeviceEventType.SecretPush -> {
                buf.putInt(18)
                Unit
            }
            is ToDeviceEventType.Custom -> {
                // The tag is written before the payload, the same order in which read consumes
                // them. Swapping the two would make read treat payload bytes as a tag.
                buf.putInt(19)
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }
    }
}
