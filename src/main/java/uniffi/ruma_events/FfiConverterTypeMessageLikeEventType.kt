/*
 * Converts MessageLikeEventType values to and from a byte layout in a ByteBuffer, where each value
 * is a 4-byte Int tag. Only the Custom variant is followed by a payload, the 8-byte handle that
 * FfiConverterTypePrivateString writes. The three methods share one numbering: 1 through 39 for
 * the plain variants and 40 for Custom, so read, allocationSize and write must change together.
 * allocationSize gives the byte count that write then puts, and read consumes exactly that many
 * bytes. A mismatch between them shifts every later value read from the same buffer.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

import kotlin.ULong

/**
 * The object has no fields, so one instance serves every conversion and calls share no state
 * beyond the buffer passed in.
 */
internal object FfiConverterTypeMessageLikeEventType: FfiConverterRustBuffer<MessageLikeEventType> {
    /**
     * Decodes one value starting at the buffer's current position. It advances the position by 4
     * bytes for a plain variant, or by 12 for Custom (a 4-byte tag plus an 8-byte handle).
     */
    override fun read(buf: ByteBuffer): MessageLikeEventType {
        // Tags start at 1, not 0. A tag of 0, a negative tag or one above 40 falls to the else
        // branch and throws RuntimeException. A misaligned buffer whose next four bytes happen to
        // fall in 1..40 is not detected and yields whatever variant that number maps to.
        return when(buf.getInt()) {
            1 -> MessageLikeEventType.Audio
            2 -> MessageLikeEventType.CallAnswer
            3 -> MessageLikeEventType.CallInvite
            4 -> MessageLikeEventType.CallHangup
            5 -> MessageLikeEventType.CallCandidates
            6 -> MessageLikeEventType.CallNegotiate
            7 -> MessageLikeEventType.CallReject
            8 -> MessageLikeEventType.CallSdpStreamMetadataChanged
            9 -> MessageLikeEventType.CallSelectAnswer
            10 -> MessageLikeEventType.Emote
            11 -> MessageLikeEventType.Encrypted
            12 -> MessageLikeEventType.File
            13 -> MessageLikeEventType.Image
            14 -> MessageLikeEventType.KeyVerificationReady
            15 -> MessageLikeEventType.KeyVerificationStart
            16 -> MessageLikeEventType.KeyVerificationCancel
            17 -> MessageLikeEventType.KeyVerificationAccept
            18 -> MessageLikeEventType.KeyVerificationKey
            19 -> MessageLikeEventType.KeyVerificationMac
            20 -> MessageLikeEventType.KeyVerificationDone
            21 -> MessageLikeEventType.Location
            22 -> MessageLikeEventType.Message
            23 -> MessageLikeEventType.PollStart
            24 -> MessageLikeEventType.UnstablePollStart
            25 -> MessageLikeEventType.PollResponse
            26 -> MessageLikeEventType.UnstablePollResponse
            27 -> MessageLikeEventType.PollEnd
            28 -> MessageLikeEventType.UnstablePollEnd
            29 -> MessageLikeEventType.Beacon
            30 -> MessageLikeEventType.Reaction
            31 -> MessageLikeEventType.RoomEncrypted
            // For example, write puts tag 32 for RoomMessage, and this branch turns 32 back into
            // RoomMessage.
            32 -> MessageLikeEventType.RoomMessage
            33 -> MessageLikeEventType.RoomRedaction
            34 -> MessageLikeEventType.Sticker
            35 -> MessageLikeEventType.Video
            36 -> MessageLikeEventType.Voice
            37 -> MessageLikeEventType.CallNotify
            38 -> MessageLikeEventType.RtcNotification
            39 -> MessageLikeEventType.RtcDecline
            // Custom is the only variant with a payload: the tag is followed by an 8-byte Long
            // that FfiConverterTypePrivateString.read lifts into a PrivateString, so 12 bytes must
            // remain from the tag's start.
            40 -> MessageLikeEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Returns the number of bytes write will put for value: 4 for the tag alone, or for Custom 4
     * plus FfiConverterTypePrivateString.allocationSize, which is 8, giving 12. Because this when
     * has no else branch and is used as a value, it compiles only while it covers every variant.
     */
    override fun allocationSize(value: MessageLikeEventType): ULong = when(value) {
        is MessageLikeEventType.Audio -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallAnswer -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallInvite -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallHangup -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallCandidates -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallNegotiate -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallReject -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallSdpStreamMetadataChanged -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallSelectAnswer -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Emote -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Encrypted -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.File -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Image -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationReady -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationStart -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationCancel -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationAccept -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationKey -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationMac -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.KeyVerificationDone -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Location -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Message -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.PollStart -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.UnstablePollStart -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.PollResponse -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.UnstablePollResponse -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.PollEnd -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.UnstablePollEnd -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Beacon -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Reaction -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.RoomEncrypted -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.RoomMessage -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.RoomRedaction -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Sticker -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Video -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Voice -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.CallNotify -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.RtcNotification -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.RtcDecline -> (
            // Size of the Int value
            4UL
        )
        is MessageLikeEventType.Custom -> (
            // Size of the Int value
            4UL
            + FfiConverterTypePrivateString.allocationSize(value.v1)
        )
    }

    /**
     * Encodes value at the buffer's current position. The buffer needs at least
     * allocationSize(value) bytes remaining; otherwise ByteBuffer throws BufferOverflowException,
     * and for Custom the tag may already be written without its handle.
     */
    override fun write(value: MessageLikeEventType, buf: ByteBuffer) {
        // Each branch writes the same number that read maps back to that variant. Changing a
        // number on one side only makes read return a different variant or throw.
        when(value) {
            is MessageLikeEventType.Audio -> {
                buf.putInt(1)
                // Ending each branch with Unit gives every branch the same type, so the when can
                // serve as the expression closed by let below.
                Unit
            }
            is MessageLikeEventType.CallAnswer -> {
                buf.putInt(2)
                Unit
            }
            is MessageLikeEventType.CallInvite -> {
                buf.putInt(3)
                Unit
            }
            is MessageLikeEventType.CallHangup -> {
                buf.putInt(4)
                Unit
            }
            is MessageLikeEventType.CallCandidates -> {
                buf.putInt(5)
                Unit
            }
            is MessageLikeEventType.CallNegotiate -> {
                buf.putInt(6)
                Unit
            }
            is MessageLikeEventType.CallReject -> {
                buf.putInt(7)
                Unit
            }
            is MessageLikeEventType.CallSdpStreamMetadataChanged -> {
                buf.putInt(8)
                Unit
            }
            is MessageLikeEventType.CallSelectAnswer -> {
                buf.putInt(9)
                Unit
            }
            is MessageLikeEventType.Emote -> {
                buf.putInt(10)
                Unit
            }
            is MessageLikeEventType.Encrypted -> {
                buf.putInt(11)
                Unit
            }
            is MessageLikeEventType.File -> {
                buf.putInt(12)
                Unit
            }
            is MessageLikeEventType.Image -> {
                buf.putInt(13)
                Unit
            }
            is MessageLikeEventType.KeyVerificationReady -> {
                buf.putInt(14)
                Unit
            }
            is MessageLikeEventType.KeyVerificationStart -> {
                buf.putInt(15)
                Unit
            }
            is MessageLikeEventType.KeyVerificationCancel -> {
                buf.putInt(16)
                Unit
            }
            is MessageLikeEventType.KeyVerificationAccept -> {
                buf.putInt(17)
                Unit
            }
            is MessageLikeEventType.KeyVerificationKey -> {
                buf.putInt(18)
                Unit
            }
            is MessageLikeEventType.KeyVerificationMac -> {
                buf.putInt(19)
                Unit
            }
            is MessageLikeEventType.KeyVerificationDone -> {
                buf.putInt(20)
                Unit
            }
            is MessageLikeEventType.Location -> {
                buf.putInt(21)
                Unit
            }
            is MessageLikeEventType.Message -> {
                buf.putInt(22)
                Unit
            }
            is MessageLikeEventType.PollStart -> {
                buf.putInt(23)
                Unit
            }
            is MessageLikeEventType.UnstablePollStart -> {
                buf.putInt(24)
                Unit
            }
            is MessageLikeEventType.PollResponse -> {
                buf.putInt(25)
                Unit
            }
            is MessageLikeEventType.UnstablePollResponse -> {
                buf.putInt(26)
                Unit
            }
            is MessageLikeEventType.PollEnd -> {
                buf.putInt(27)
                Unit
            }
            is MessageLikeEventType.UnstablePollEnd -> {
                buf.putInt(28)
                Unit
            }
            is MessageLikeEventType.Beacon -> {
                buf.putInt(29)
                Unit
            }
            is MessageLikeEventType.Reaction -> {
                buf.putInt(30)
                Unit
            }
            is MessageLikeEventType.RoomEncrypted -> {
                buf.putInt(31)
                Unit
            }
            is MessageLikeEventType.RoomMessage -> {
                buf.putInt(32)
                Unit
            }
            is MessageLikeEventType.RoomRedaction -> {
                buf.putInt(33)
                Unit
            }
            is MessageLikeEventType.Sticker -> {
                buf.putInt(34)
                Unit
            }
            is MessageLikeEventType.Video -> {
                buf.putInt(35)
                Unit
            }
            is MessageLikeEventType.Voice -> {
                buf.putInt(36)
                Unit
            }
            is MessageLikeEventType.CallNotify -> {
                buf.putInt(37)
                Unit
            }
            is MessageLikeEventType.RtcNotification -> {
                buf.putInt(38)
                Unit
            }
            is MessageLikeEventType.RtcDecline -> {
                // RtcDecline holds 39, the highest plain tag, just below Custom's 40.
                buf.putInt(39)
                Unit
            }
            is MessageLikeEventType.Custom -> {
                // Custom writes tag 40 and then its PrivateString as an 8-byte handle, 12 bytes in
                // all, which matches allocationSize and the Custom branch of read.
                buf.putInt(40)
                // The handle comes from FfiConverterTypePrivateString.lower, which returns
                // v1.uniffiCloneHandle() as a Long. It must follow the tag, since read takes the
                // tag before the handle.
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
