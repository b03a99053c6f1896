/*
 * Encodes a MessageLikeEventType into a buffer as a 4-byte integer tag and decodes it back. Tags 1
 * through 39 each map to one variant with no payload; tag 40 is Other, whose tag is followed by a
 * string handled by FfiConverterString. read, allocationSize and write list the variants in the
 * same order, and the tag numbers in read and write are paired by hand, so adding or reordering a
 * variant means changing both. An unknown tag on read throws a RuntimeException rather than
 * yielding a default variant.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMessageLikeEventType : FfiConverterRustBuffer<MessageLikeEventType> {
    /**
     * Consumes exactly 4 bytes for the tag, plus the encoded string when the tag is 40, leaving
     * the buffer positioned at whatever follows.
     */
    override fun read(buf: ByteBuffer): MessageLikeEventType {
        // Tags start at 1, not 0; a 0, a negative value or anything above 40 falls to the else
        // branch and throws, with the buffer position already past the tag.
        return when(buf.getInt()) {
            1 -> MessageLikeEventType.Audio
            2 -> MessageLikeEventType.Beacon
            3 -> MessageLikeEventType.CallAnswer
            4 -> MessageLikeEventType.CallCandidates
            5 -> MessageLikeEventType.CallHangup
            6 -> MessageLikeEventType.CallInvite
            7 -> MessageLikeEventType.CallNegotiate
            8 -> MessageLikeEventType.CallNotify
            9 -> MessageLikeEventType.CallReject
            10 -> MessageLikeEventType.CallSdpStreamMetadataChanged
            11 -> MessageLikeEventType.CallSelectAnswer
            12 -> MessageLikeEventType.Emote
            13 -> MessageLikeEventType.Encrypted
            14 -> MessageLikeEventType.File
            15 -> MessageLikeEventType.Image
            16 -> MessageLikeEventType.KeyVerificationAccept
            17 -> MessageLikeEventType.KeyVerificationCancel
            18 -> MessageLikeEventType.KeyVerificationDone
            19 -> MessageLikeEventType.KeyVerificationKey
            20 -> MessageLikeEventType.KeyVerificationMac
            21 -> MessageLikeEventType.KeyVerificationReady
            22 -> MessageLikeEventType.KeyVerificationStart
            23 -> MessageLikeEventType.Location
            24 -> MessageLikeEventType.Message
            25 -> MessageLikeEventType.PollEnd
            26 -> MessageLikeEventType.PollResponse
            27 -> MessageLikeEventType.PollStart
            28 -> MessageLikeEventType.Reaction
            29 -> MessageLikeEventType.RoomEncrypted
            30 -> MessageLikeEventType.RoomMessage
            31 -> MessageLikeEventType.RoomRedaction
            32 -> MessageLikeEventType.RtcDecline
            33 -> MessageLikeEventType.RtcNotification
            34 -> MessageLikeEventType.Sticker
            35 -> MessageLikeEventType.UnstablePollEnd
            36 -> MessageLikeEventType.UnstablePollResponse
            37 -> MessageLikeEventType.UnstablePollStart
            38 -> MessageLikeEventType.Video
            39 -> MessageLikeEventType.Voice
            // Other is the only variant carrying data, and its v1 string is read only after the
            // tag has selected this branch, matching write, which puts the tag before the string.
            40 -> MessageLikeEventType.Other(
                v1 = FfiConverterString.read(buf),
                )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Agrees with write byte for byte: each payload-free variant costs only its 4-byte tag, while
     * Other adds whatever FfiConverterString reports for v1. For instance, Reaction needs 4 bytes,
     * and Other needs 4 plus the string converter's count for its text.
     */
    override fun allocationSize(value: MessageLikeEventType) = when(value) {
        is MessageLikeEventType.Audio -> 4UL
        is MessageLikeEventType.Beacon -> 4UL
        is MessageLikeEventType.CallAnswer -> 4UL
        is MessageLikeEventType.CallCandidates -> 4UL
        is MessageLikeEventType.CallHangup -> 4UL
        is MessageLikeEventType.CallInvite -> 4UL
        is MessageLikeEventType.CallNegotiate -> 4UL
        is MessageLikeEventType.CallNotify -> 4UL
        is MessageLikeEventType.CallReject -> 4UL
        is MessageLikeEventType.CallSdpStreamMetadataChanged -> 4UL
        is MessageLikeEventType.CallSelectAnswer -> 4UL
        is MessageLikeEventType.Emote -> 4UL
        is MessageLikeEventType.Encrypted -> 4UL
        is MessageLikeEventType.File -> 4UL
        is MessageLikeEventType.Image -> 4UL
        is MessageLikeEventType.KeyVerificationAccept -> 4UL
        is MessageLikeEventType.KeyVerificationCancel -> 4UL
        is MessageLikeEventType.KeyVerificationDone -> 4UL
        is MessageLikeEventType.KeyVerificationKey -> 4UL
        is MessageLikeEventType.KeyVerificationMac -> 4UL
        is MessageLikeEventType.KeyVerificationReady -> 4UL
        is MessageLikeEventType.KeyVerificationStart -> 4UL
        is MessageLikeEventType.Location -> 4UL
        is MessageLikeEventType.Message -> 4UL
        is MessageLikeEventType.PollEnd -> 4UL
        is MessageLikeEventType.PollResponse -> 4UL
        is MessageLikeEventType.PollStart -> 4UL
        is MessageLikeEventType.Reaction -> 4UL
        is MessageLikeEventType.RoomEncrypted -> 4UL
        is MessageLikeEventType.RoomMessage -> 4UL
        is MessageLikeEventType.RoomRedaction -> 4UL
        is MessageLikeEventType.RtcDecline -> 4UL
        is MessageLikeEventType.RtcNotification -> 4UL
        is MessageLikeEventType.Sticker -> 4UL
        is MessageLikeEventType.UnstablePollEnd -> 4UL
        is MessageLikeEventType.UnstablePollResponse -> 4UL
        is MessageLikeEventType.UnstablePollStart -> 4UL
        is MessageLikeEventType.Video -> 4UL
        is MessageLikeEventType.Voice -> 4UL
        is MessageLikeEventType.Other -> (
                4UL
                        + FfiConverterString.allocationSize(value.v1)
                )
    }

    /**
     * Writes the tag first and, for Other only, the string after it, mirroring read; the buffer
     * needs at least allocationSize(value) bytes remaining, otherwise ByteBuffer.putInt or the
     * string write throws BufferOverflowException.
     */
    override fun write(value: MessageLikeEventType, buf: ByteBuffer) {
        when(value) {
            is MessageLikeEventType.Audio -> {
                // Each number written here is the inverse of read's mapping: Audio writes 1, and
                // read turns 1 back into Audio.
                buf.putInt(1)
                Unit
            }
            is MessageLikeEventType.Beacon -> {
                buf.putInt(2)
                Unit
            }
            is MessageLikeEventType.CallAnswer -> {
                buf.putInt(3)
                Unit
            }
            is MessageLikeEventType.CallCandidates -> {
                buf.putInt(4)
                Unit
            }
            is MessageLikeEventType.CallHangup -> {
                buf.putInt(5)
                Unit
            }
            is MessageLikeEventType.CallInvite -> {
                buf.putInt(6)
                Unit
            }
            is MessageLikeEventType.CallNegotiate -> {
                buf.putInt(7)
                Unit
            }
            is MessageLikeEventType.CallNotify -> {
                buf.putInt(8)
                Unit
            }
            is MessageLikeEventType.CallReject -> {
                buf.putInt(9)
                Unit
            }
            is MessageLikeEventType.CallSdpStreamMetadataChanged -> {
                buf.putInt(10)
                Unit
            }
            is MessageLikeEventType.CallSelectAnswer -> {
                buf.putInt(11)
                Unit
            }
            is MessageLikeEventType.Emote -> {
                buf.putInt(12)
                Unit
            }
            is MessageLikeEventType.Encrypted -> {
                buf.putInt(13)
                Unit
            }
            is MessageLikeEventType.File -> {
                buf.putInt(14)
                Unit
            }
            is MessageLikeEventType.Image -> {
                buf.putInt(15)
                Unit
            }
            is MessageLikeEventType.KeyVerificationAccept -> {
                // The seven key-verification variants take the consecutive tags 16 through 22, in
                // the same order as in read.
                buf.putInt(16)
                Unit
            }
            is MessageLikeEventType.KeyVerificationCancel -> {
                buf.putInt(17)
                Unit
            }
            is MessageLikeEventType.KeyVerificationDone -> {
                buf.putInt(18)
                Unit
            }
            is MessageLikeEventType.KeyVerificationKey -> {
                buf.putInt(19)
                Unit
            }
            is MessageLikeEventType.KeyVerificationMac -> {
                buf.putInt(20)
                Unit
            }
            is MessageLikeEventType.KeyVerificationReady -> {
                buf.putInt(21)
                Unit
            }
            is MessageLikeEventType.KeyVerificationStart -> {
                buf.putInt(22)
                Unit
            }
            is MessageLikeEventType.Location -> {
                buf.putInt(23)
                Unit
            }
            is MessageLikeEventType.Message -> {
                // Message writes 24 and RoomMessage writes 30; if these numbers were swapped, a
                // round trip would return the other variant without raising any error.
                buf.putInt(24)
                Unit
            }
            is MessageLikeEventType.PollEnd -> {
                buf.putInt(25)
                Unit
            }
            is MessageLikeEventType.PollResponse -> {
                buf.putInt(26)
                Unit
            }
            is MessageLikeEventType.PollStart -> {
                buf.putInt(27)
                Unit
            }
            is MessageLikeEventType.Reaction -> {
                buf.putInt(28)
                Unit
            }
            is MessageLikeEventType.RoomEncrypted -> {
                // RoomEncrypted (29) and Encrypted (13) are distinct tags, so the two variants
                // stay distinguishable after a round trip.
                buf.putInt(29)
                Unit
            }
            is MessageLikeEventType.RoomMessage -> {
                buf.putInt(30)
                Unit
            }
            is MessageLikeEventType.RoomRedaction -> {
                buf.putInt(31)
                Unit
            }
            is MessageLikeEventType.RtcDecline -> {
                buf.putInt(32)
                Unit
            }
            is MessageLikeEventType.RtcNotification -> {
                buf.putInt(33)
                Unit
            }
            is MessageLikeEventType.Sticker -> {
                buf.putInt(34)
                Unit
            }
            is MessageLikeEventType.UnstablePollEnd -> {
                // UnstablePollEnd (35) and PollEnd (25) are separate tags, and the same offset of
                // 10 pairs each unstable poll variant with its counterpart.
                buf.putInt(35)
                Unit
            }
            is MessageLikeEventType.UnstablePollResponse -> {
                buf.putInt(36)
                Unit
            }
            is MessageLikeEventType.UnstablePollStart -> {
                buf.putInt(37)
                Unit
            }
            is MessageLikeEventType.Video -> {
                buf.putInt(38)
                Unit
            }
            is MessageLikeEventType.Voice -> {
                // Voice, at 39, is the highest payload-free tag; Other takes the next number, 40.
                buf.putInt(39)
                Unit
            }
            is MessageLikeEventType.Other -> {
                // The tag has to come before the string, because read only knows to read a string
                // after it has seen 40.
                buf.putInt(40)
                // This writes v1 through the same converter whose allocationSize was added above,
                // so the size estimate and the bytes written agree.
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
