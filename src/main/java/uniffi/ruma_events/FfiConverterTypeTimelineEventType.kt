/*
 * Maps every TimelineEventType variant to a fixed Int tag and back, so a value can cross the
 * buffer boundary and be rebuilt as the same variant. The three members form one contract: a
 * caller sizes a buffer with allocationSize, fills it with write, and the reading side calls read
 * on the same bytes in the same order. All three branch on the same 67 cases: 66 with no payload,
 * plus Custom, whose string part is handed to FfiConverterTypePrivateString for reading, sizing
 * and writing alike. The object keeps no state between calls, and the only thing that moves is the
 * caller's buffer position.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

/**
 * Converts TimelineEventType to and from its buffer form: an Int tag, plus a PrivateString handle
 * for Custom only. read, write and allocationSize must agree on every tag number and size, or
 * values written by one side are misread by the other.
 */
public object FfiConverterTypeTimelineEventType: FfiConverterRustBuffer<TimelineEventType> {
    /**
     * Reads one value starting at the buffer's current position and leaves the position just past
     * it, so the next value can be read straight after.
     */
    override fun read(buf: ByteBuffer): TimelineEventType {
        // The tag is a 4-byte Int taken in the buffer's byte order, which moves the position
        // forward by 4. Numbering starts at 1, not 0, and each number must match the one write
        // uses for the same variant. Reordering or inserting a variant shifts every later tag and
        // breaks agreement across the boundary.
        return when(buf.getInt()) {
            // With the ByteBuffer default big-endian order, the four bytes 00 00 00 01 give tag 1
            // and yield Audio. The same bytes read from a buffer switched to little-endian would
            // give 16777216 and hit the else branch, so reader and writer must use one byte order.
            1 -> TimelineEventType.Audio
            // Each tag from 1 to 66 names a variant referred to without arguments, so read hands
            // back that shared instance rather than building a new one. It consumes nothing beyond
            // the 4 tag bytes.
            2 -> TimelineEventType.CallAnswer
            3 -> TimelineEventType.CallInvite
            4 -> TimelineEventType.CallHangup
            5 -> TimelineEventType.CallCandidates
            6 -> TimelineEventType.CallNegotiate
            7 -> TimelineEventType.CallReject
            8 -> TimelineEventType.CallSdpStreamMetadataChanged
            9 -> TimelineEventType.CallSelectAnswer
            10 -> TimelineEventType.Emote
            // Encrypted (11) and RoomEncrypted (31) have separate tags, so the reader keeps them
            // apart. If one number were mapped to both, it would be lost which of the two was
            // written.
            11 -> TimelineEventType.Encrypted
            12 -> TimelineEventType.File
            13 -> TimelineEventType.Image
            14 -> TimelineEventType.KeyVerificationReady
            15 -> TimelineEventType.KeyVerificationStart
            16 -> TimelineEventType.KeyVerificationCancel
            17 -> TimelineEventType.KeyVerificationAccept
            18 -> TimelineEventType.KeyVerificationKey
            19 -> TimelineEventType.KeyVerificationMac
            20 -> TimelineEventType.KeyVerificationDone
            21 -> TimelineEventType.Location
            // Reads of several values run back to back. A buffer holding tag 22 and then tag 30
            // gives Message on the first call and Reaction on the second, with the position moving
            // from 0 to 4 to 8.
            22 -> TimelineEventType.Message
            // Stable and unstable poll variants alternate in tags 23 to 28, and each has its own
            // number, so the round trip never turns a PollStart into an UnstablePollStart or the
            // reverse.
            23 -> TimelineEventType.PollStart
            24 -> TimelineEventType.UnstablePollStart
            25 -> TimelineEventType.PollResponse
            26 -> TimelineEventType.UnstablePollResponse
            27 -> TimelineEventType.PollEnd
            28 -> TimelineEventType.UnstablePollEnd
            29 -> TimelineEventType.Beacon
            30 -> TimelineEventType.Reaction
            31 -> TimelineEventType.RoomEncrypted
            32 -> TimelineEventType.RoomMessage
            33 -> TimelineEventType.RoomRedaction
            34 -> TimelineEventType.Sticker
            35 -> TimelineEventType.Video
            36 -> TimelineEventType.Voice
            // CallNotify sits at 37, after Voice, not next to the other call variants at 2 to 9. A
            // tag follows the variant's place in this list rather than any grouping by name, and
            // write puts the same 37.
            37 -> TimelineEventType.CallNotify
            // RtcNotification (38) and RtcDecline (39) follow CallNotify. A value written with 38
            // reads back as RtcNotification only while both sides keep this number.
            38 -> TimelineEventType.RtcNotification
            39 -> TimelineEventType.RtcDecline
            // The three policy rule variants take 40, 41 and 42, in the order room, server, user,
            // and write puts the same three numbers for the same variants.
            40 -> TimelineEventType.PolicyRuleRoom
            41 -> TimelineEventType.PolicyRuleServer
            42 -> TimelineEventType.PolicyRuleUser
            43 -> TimelineEventType.RoomAvatar
            44 -> TimelineEventType.RoomCanonicalAlias
            45 -> TimelineEventType.RoomCreate
            46 -> TimelineEventType.RoomEncryption
            47 -> TimelineEventType.RoomGuestAccess
            48 -> TimelineEventType.RoomHistoryVisibility
            49 -> TimelineEventType.RoomImagePack
            50 -> TimelineEventType.RoomJoinRules
            51 -> TimelineEventType.RoomLanguage
            52 -> TimelineEventType.RoomMember
            53 -> TimelineEventType.RoomName
            54 -> TimelineEventType.RoomPinnedEvents
            55 -> TimelineEventType.RoomPolicy
            56 -> TimelineEventType.RoomPowerLevels
            57 -> TimelineEventType.RoomRetention
            58 -> TimelineEventType.RoomServerAcl
            59 -> TimelineEventType.RoomThirdPartyInvite
            60 -> TimelineEventType.RoomTombstone
            61 -> TimelineEventType.RoomTopic
            62 -> TimelineEventType.SpaceChild
            63 -> TimelineEventType.SpaceParent
            64 -> TimelineEventType.BeaconInfo
            65 -> TimelineEventType.CallMember
            // MemberHints takes 66, the last tag with no payload. A Custom value read at tag 67
            // also consumes its string bytes, so it spans 4 bytes plus whatever the string
            // converter reads.
            66 -> TimelineEventType.MemberHints
            // Custom is the only variant with a payload. After its tag, the string handle is read
            // from the same buffer, so the position advances past both. Any tag outside 1 to 67,
            // including 0 or a negative value, falls through to the RuntimeException below instead
            // of yielding a default.
            67 -> TimelineEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must report exactly the bytes write will put for the same value: 4 for the Int tag, plus 8
     * for the PrivateString handle of Custom. So a Custom value needs 12 bytes, while every other
     * variant needs 4. Reporting too few leaves the buffer too small for write. As a when
     * expression with no else branch, a new variant fails to compile here until its size is added.
     */
    override fun allocationSize(value: TimelineEventType): ULong = when(value) {
        is TimelineEventType.Audio -> 4UL
        is TimelineEventType.CallAnswer -> 4UL
        is TimelineEventType.CallInvite -> 4UL
        is TimelineEventType.CallHangup -> 4UL
        is TimelineEventType.CallCandidates -> 4UL
        is TimelineEventType.CallNegotiate -> 4UL
        is TimelineEventType.CallReject -> 4UL
        is TimelineEventType.CallSdpStreamMetadataChanged -> 4UL
        is TimelineEventType.CallSelectAnswer -> 4UL
        is TimelineEventType.Emote -> 4UL
        is TimelineEventType.Encrypted -> 4UL
        is TimelineEventType.File -> 4UL
        is TimelineEventType.Image -> 4UL
        is TimelineEventType.KeyVerificationReady -> 4UL
        is TimelineEventType.KeyVerificationStart -> 4UL
        is TimelineEventType.KeyVerificationCancel -> 4UL
        is TimelineEventType.KeyVerificationAccept -> 4UL
        is TimelineEventType.KeyVerificationKey -> 4UL
        is TimelineEventType.KeyVerificationMac -> 4UL
        is TimelineEventType.KeyVerificationDone -> 4UL
        is TimelineEventType.Location -> 4UL
        is TimelineEventType.Message -> 4UL
        is TimelineEventType.PollStart -> 4UL
        is TimelineEventType.UnstablePollStart -> 4UL
        is TimelineEventType.PollResponse -> 4UL
        is TimelineEventType.UnstablePollResponse -> 4UL
        is TimelineEventType.PollEnd -> 4UL
        is TimelineEventType.UnstablePollEnd -> 4UL
        is TimelineEventType.Beacon -> 4UL
        is TimelineEventType.Reaction -> 4UL
        is TimelineEventType.RoomEncrypted -> 4UL
        is TimelineEventType.RoomMessage -> 4UL
        is TimelineEventType.RoomRedaction -> 4UL
        is TimelineEventType.Sticker -> 4UL
        is TimelineEventType.Video -> 4UL
        is TimelineEventType.Voice -> 4UL
        is TimelineEventType.CallNotify -> 4UL
        is TimelineEventType.RtcNotification -> 4UL
        is TimelineEventType.RtcDecline -> 4UL
        is TimelineEventType.PolicyRuleRoom -> 4UL
        is TimelineEventType.PolicyRuleServer -> 4UL
        is TimelineEventType.PolicyRuleUser -> 4UL
        is TimelineEventType.RoomAvatar -> 4UL
        is TimelineEventType.RoomCanonicalAlias -> 4UL
        is TimelineEventType.RoomCreate -> 4UL
        is TimelineEventType.RoomEncryption -> 4UL
        is TimelineEventType.RoomGuestAccess -> 4UL
        is TimelineEventType.RoomHistoryVisibility -> 4UL
        is TimelineEventType.RoomImagePack -> 4UL
        is TimelineEventType.RoomJoinRules -> 4UL
        is TimelineEventType.RoomLanguage -> 4UL
        is TimelineEventType.RoomMember -> 4UL
        is TimelineEventType.RoomName -> 4UL
        is TimelineEventType.RoomPinnedEvents -> 4UL
        is TimelineEventType.RoomPolicy -> 4UL
        is TimelineEventType.RoomPowerLevels -> 4UL
        is TimelineEventType.RoomRetention -> 4UL
        is TimelineEventType.RoomServerAcl -> 4UL
        is TimelineEventType.RoomThirdPartyInvite -> 4UL
        is TimelineEventType.RoomTombstone -> 4UL
        is TimelineEventType.RoomTopic -> 4UL
        is TimelineEventType.SpaceChild -> 4UL
        is TimelineEventType.SpaceParent -> 4UL
        is TimelineEventType.BeaconInfo -> 4UL
        is TimelineEventType.CallMember -> 4UL
        is TimelineEventType.MemberHints -> 4UL
        is TimelineEventType.Custom -> (
            4UL
            + FfiConverterTypePrivateString.allocationSize(value.v1)
        )
    }

    /**
     * Puts the tag that read maps back to the same variant, so reading what was written gives back
     * the same variant and, for Custom, the same string. The buffer needs at least
     * allocationSize(value) bytes remaining, or putInt throws BufferOverflowException partway
     * through.
     */
    override fun write(value: TimelineEventType, buf: ByteBuffer) {
        // Branch order here does not matter, because each is-check matches exactly one variant.
        // Only the number each branch writes must agree with read. The position advances by
        // exactly allocationSize(value) bytes and is never rewound, so several values can be
        // written one after another.
        when(value) {
            is TimelineEventType.Audio -> {
                // Under big-endian order this puts 00 00 00 01, the bytes that read's case 1 turns
                // back into Audio.
                buf.putInt(1)
                // putInt returns the ByteBuffer. The trailing Unit makes every branch evaluate to
                // Unit, so all branches of the when share one type.
                Unit
            }
            is TimelineEventType.CallAnswer -> {
                buf.putInt(2)
                Unit
            }
            is TimelineEventType.CallInvite -> {
                buf.putInt(3)
                Unit
            }
            is TimelineEventType.CallHangup -> {
                buf.putInt(4)
                Unit
            }
            is TimelineEventType.CallCandidates -> {
                buf.putInt(5)
                Unit
            }
            is TimelineEventType.CallNegotiate -> {
                buf.putInt(6)
                Unit
            }
            is TimelineEventType.CallReject -> {
                buf.putInt(7)
                Unit
            }
            is TimelineEventType.CallSdpStreamMetadataChanged -> {
                buf.putInt(8)
                Unit
            }
            is TimelineEventType.CallSelectAnswer -> {
                buf.putInt(9)
                Unit
            }
            is TimelineEventType.Emote -> {
                buf.putInt(10)
                Unit
            }
            is TimelineEventType.Encrypted -> {
                // Must stay 11, the number read maps to Encrypted, and must differ from the 31
                // written for RoomEncrypted below.
                buf.putInt(11)
                Unit
            }
            is TimelineEventType.File -> {
                buf.putInt(12)
                Unit
            }
            is TimelineEventType.Image -> {
                buf.putInt(13)
                Unit
            }
            is TimelineEventType.KeyVerificationReady -> {
                // Tags 14 to 20 cover the key verification variants. Each number written here
                // equals the read case for the same name, which is what lets a Ready written here
                // come back as Ready and not as Start.
                buf.putInt(14)
                Unit
            }
            is TimelineEventType.KeyVerificationStart -> {
                buf.putInt(15)
                Unit
            }
            is TimelineEventType.KeyVerificationCancel -> {
                buf.putInt(16)
                Unit
            }
            is TimelineEventType.KeyVerificationAccept -> {
                buf.putInt(17)
                Unit
            }
            is TimelineEventType.KeyVerificationKey -> {
                buf.putInt(18)
                Unit
            }
            is TimelineEventType.KeyVerificationMac -> {
                buf.putInt(19)
                Unit
            }
            is TimelineEventType.KeyVerificationDone -> {
                buf.putInt(20)
                Unit
            }
            is TimelineEventType.Location -> {
                buf.putInt(21)
                Unit
            }
            is TimelineEventType.Message -> {
                buf.putInt(22)
                Unit
            }
            is TimelineEventType.PollStart -> {
                // Writes 23, and the unstable variant below writes 24. Swapping the two here
                // without swapping them in read would turn each into the other after a round trip.
                buf.putInt(23)
                Unit
            }
            is TimelineEventType.UnstablePollStart -> {
                buf.putInt(24)
                Unit
            }
            is TimelineEventType.PollResponse -> {
                buf.putInt(25)
                Unit
            }
            is TimelineEventType.UnstablePollResponse -> {
                buf.putInt(26)
                Unit
            }
            is TimelineEventType.PollEnd -> {
                buf.putInt(27)
                Unit
            }
            is TimelineEventType.UnstablePollEnd -> {
                buf.putInt(28)
                Unit
            }
            is TimelineEventType.Beacon -> {
                buf.putInt(29)
                Unit
            }
            is TimelineEventType.Reaction -> {
                buf.putInt(30)
                Unit
            }
            is TimelineEventType.RoomEncrypted -> {
                buf.putInt(31)
                Unit
            }
            is TimelineEventType.RoomMessage -> {
                buf.putInt(32)
                Unit
            }
            is TimelineEventType.RoomRedaction -> {
                buf.putInt(33)
                Unit
            }
            is TimelineEventType.Sticker -> {
                buf.putInt(34)
                Unit
            }
            is TimelineEventType.Video -> {
                buf.putInt(35)
                Unit
            }
            is TimelineEventType.Voice -> {
                buf.putInt(36)
                Unit
            }
            is TimelineEventType.CallNotify -> {
                // Matches read's 37. Moving this branch within the when changes nothing, but any
                // change to the number itself must be made in read as well.
                buf.putInt(37)
                Unit
            }
            is TimelineEventType.RtcNotification -> {
                buf.putInt(38)
                Unit
            }
            is TimelineEventType.RtcDecline -> {
                buf.putInt(39)
                Unit
            }
            is TimelineEventType.PolicyRuleRoom -> {
                buf.putInt(40)
                Unit
            }
            is TimelineEventType.PolicyRuleServer -> {
                buf.putInt(41)
                Unit
            }
            is TimelineEventType.PolicyRuleUser -> {
                buf.putInt(42)
                Unit
            }
            is TimelineEventType.RoomAvatar -> {
                buf.putInt(43)
                Unit
            }
            is TimelineEventType.RoomCanonicalAlias -> {
                buf.putInt(44)
                Unit
            }
            is TimelineEventType.RoomCreate -> {
                buf.putInt(45)
                Unit
            }
            is TimelineEventType.RoomEncryption -> {
                buf.putInt(46)
                Unit
            }
            is TimelineEventType.RoomGuestAccess -> {
                buf.putInt(47)
                Unit
            }
            is TimelineEventType.RoomHistoryVisibility -> {
                buf.putInt(48)
                Unit
            }
            is TimelineEventType.RoomImagePack -> {
                buf.putInt(49)
                Unit
            }
            is TimelineEventType.RoomJoinRules -> {
                buf.putInt(50)
                Unit
            }
            is TimelineEventType.RoomLanguage -> {
                buf.putInt(51)
                Unit
            }
            is TimelineEventType.RoomMember -> {
                buf.putInt(52)
                Unit
            }
            is TimelineEventType.RoomName -> {
                buf.putInt(53)
                Unit
            }
            is TimelineEventType.RoomPinnedEvents -> {
                buf.putInt(54)
                Unit
            }
            is TimelineEventType.RoomPolicy -> {
                // RoomPolicy at 55 is a separate tag from the three policy rule tags 40 to 42, so
                // it never reads back as one of them.
                buf.putInt(55)
                Unit
            }
            is TimelineEventType.RoomPowerLevels -> {
                buf.putInt(56)
                Unit
            }
            is TimelineEventType.RoomRetention -> {
                buf.putInt(57)
                Unit
            }
            is TimelineEventType.RoomServerAcl -> {
                buf.putInt(58)
                Unit
            }
            is TimelineEventType.RoomThirdPartyInvite -> {
                buf.putInt(59)
                Unit
            }
            is TimelineEventType.RoomTombstone -> {
                buf.putInt(60)
                Unit
            }
            is TimelineEventType.RoomTopic -> {
                buf.putInt(61)
                Unit
            }
            is TimelineEventType.SpaceChild -> {
                buf.putInt(62)
                Unit
            }
            is TimelineEventType.SpaceParent -> {
                buf.putInt(63)
                Unit
            }
            is TimelineEventType.BeaconInfo -> {
                buf.putInt(64)
                Unit
            }
            is TimelineEventType.CallMember -> {
                buf.putInt(65)
                Unit
            }
            is TimelineEventType.MemberHints -> {
                // 66 is the last payload-free tag. This branch writes only the 4 tag bytes, the
                // same 4UL that allocationSize reports for MemberHints.
                buf.putInt(66)
                Unit
            }
            is TimelineEventType.Custom -> {
                // 67 is the highest tag, shared with read. The variants without a payload use 1 to
                // 66.
                buf.putInt(67)
                // The payload must follow the tag directly. read takes the string from the
                // position right after tag 67, so writing anything between them would misplace
                // every later field in the buffer.
                FfiConverterTypePrivateString.write(value.v1, buf)
                // By this point the tag is already in the buffer. If the string write throws,
                // those 4 bytes stay written and the position has already moved past them.
                Unit
            }
        }
    }
}
