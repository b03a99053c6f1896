/*
 * Converts StateEventType values to and from a ByteBuffer. Each variant is stored as a 4-byte
 * integer tag from 1 to 28, and the Custom variant is followed by its string payload, which
 * FfiConverterTypePrivateString encodes. read turns a tag back into a variant, allocationSize
 * gives the byte count that write will emit, and write puts out the tag and any payload. All three
 * methods must use the same tag numbers and the same field order, or values will come back as the
 * wrong variant or misalign the bytes that follow.
 */
package uniffi.ruma_events

import java.nio.ByteBuffer

/**
 * A stateless singleton. Its methods keep no data between calls, and all position tracking lives
 * in the ByteBuffer that is passed in.
 */
object FfiConverterTypeStateEventType : FfiConverterRustBuffer<StateEventType> {
    /**
     * Reads from the buffer's current position and moves that position past everything it reads,
     * so a later read on the same buffer starts at the next encoded value.
     */
    override fun read(buf: ByteBuffer): StateEventType {
        // getInt takes four bytes in the buffer's byte order. Tags start at 1, not 0, so a tag of
        // 0, a negative tag, or any tag above 28 goes to the else branch and throws.
        return when (buf.getInt()) {
            1 -> StateEventType.PolicyRuleRoom
            2 -> StateEventType.PolicyRuleServer
            3 -> StateEventType.PolicyRuleUser
            4 -> StateEventType.RoomAvatar
            5 -> StateEventType.RoomCanonicalAlias
            6 -> StateEventType.RoomCreate
            7 -> StateEventType.RoomEncryption
            8 -> StateEventType.RoomGuestAccess
            9 -> StateEventType.RoomHistoryVisibility
            10 -> StateEventType.RoomImagePack
            11 -> StateEventType.RoomJoinRules
            12 -> StateEventType.RoomLanguage
            13 -> StateEventType.RoomMember
            14 -> StateEventType.RoomName
            15 -> StateEventType.RoomPinnedEvents
            16 -> StateEventType.RoomPolicy
            17 -> StateEventType.RoomPowerLevels
            18 -> StateEventType.RoomRetention
            19 -> StateEventType.RoomServerAcl
            20 -> StateEventType.RoomThirdPartyInvite
            21 -> StateEventType.RoomTombstone
            22 -> StateEventType.RoomTopic
            23 -> StateEventType.SpaceChild
            24 -> StateEventType.SpaceParent
            25 -> StateEventType.BeaconInfo
            26 -> StateEventType.CallMember
            27 -> StateEventType.MemberHints
            // The payload comes right after the tag. For tag 28, four bytes are used for the tag,
            // and then the string converter reads its own bytes from the position that follows.
            28 -> StateEventType.Custom(
                FfiConverterTypePrivateString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * The result is a ULong. Every fixed variant takes 4 bytes for its tag. Custom adds the size
     * of its string, so if the string converter reports 10 bytes, the total is 14. The when is an
     * expression with no else branch, so the compiler rejects a new variant until it gets a branch
     * here.
     */
    override fun allocationSize(value: StateEventType) = when(value) {
        is StateEventType.PolicyRuleRoom -> (
            4UL
        )
        is StateEventType.PolicyRuleServer -> (
            4UL
        )
        is StateEventType.PolicyRuleUser -> (
            4UL
        )
        is StateEventType.RoomAvatar -> (
            4UL
        )
        is StateEventType.RoomCanonicalAlias -> (
            4UL
        )
        is StateEventType.RoomCreate -> (
            4UL
        )
        is StateEventType.RoomEncryption -> (
            4UL
        )
        is StateEventType.RoomGuestAccess -> (
            4UL
        )
        is StateEventType.RoomHistoryVisibility -> (
            4UL
        )
        is StateEventType.RoomImagePack -> (
            4UL
        )
        is StateEventType.RoomJoinRules -> (
            4UL
        )
        is StateEventType.RoomLanguage -> (
            4UL
        )
        is StateEventType.RoomMember -> (
            4UL
        )
        is StateEventType.RoomName -> (
            4UL
        )
        is StateEventType.RoomPinnedEvents -> (
            4UL
        )
        is StateEventType.RoomPolicy -> (
            4UL
        )
        is StateEventType.RoomPowerLevels -> (
            4UL
        )
        is StateEventType.RoomRetention -> (
            4UL
        )
        is StateEventType.RoomServerAcl -> (
            4UL
        )
        is StateEventType.RoomThirdPartyInvite -> (
            4UL
        )
        is StateEventType.RoomTombstone -> (
            4UL
        )
        is StateEventType.RoomTopic -> (
            4UL
        )
        is StateEventType.SpaceChild -> (
            4UL
        )
        is StateEventType.SpaceParent -> (
            4UL
        )
        is StateEventType.BeaconInfo -> (
            4UL
        )
        is StateEventType.CallMember -> (
            4UL
        )
        is StateEventType.MemberHints -> (
            4UL
        )
        is StateEventType.Custom -> (
            4UL
            + FfiConverterTypePrivateString.allocationSize(value.v1)
        )
    }

    /**
     * Each branch in write ends with a bare Unit whose value is discarded. The suppression
     * silences the warning for those lines.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: StateEventType, buf: ByteBuffer) {
        // Every tag written here must equal the number that read maps back to the same variant.
        // For example, RoomMember is written as 13 and read from 13.
        when(value) {
            is StateEventType.PolicyRuleRoom -> {
                // putInt writes four bytes and advances the position, which matches the 4 bytes
                // counted in allocationSize.
                buf.putInt(1)
                Unit
            }
            is StateEventType.PolicyRuleServer -> {
                buf.putInt(2)
                Unit
            }
            is StateEventType.PolicyRuleUser -> {
                buf.putInt(3)
                Unit
            }
            is StateEventType.RoomAvatar -> {
                buf.putInt(4)
                Unit
            }
            is StateEventType.RoomCanonicalAlias -> {
                buf.putInt(5)
                Unit
            }
            is StateEventType.RoomCreate -> {
                buf.putInt(6)
                Unit
            }
            is StateEventType.RoomEncryption -> {
                buf.putInt(7)
                Unit
            }
            is StateEventType.RoomGuestAccess -> {
                buf.putInt(8)
                Unit
            }
            is StateEventType.RoomHistoryVisibility -> {
                buf.putInt(9)
                Unit
            }
            is StateEventType.RoomImagePack -> {
                buf.putInt(10)
                Unit
            }
            is StateEventType.RoomJoinRules -> {
                buf.putInt(11)
                Unit
            }
            is StateEventType.RoomLanguage -> {
                buf.putInt(12)
                Unit
            }
            is StateEventType.RoomMember -> {
                buf.putInt(13)
                Unit
            }
            is StateEventType.RoomName -> {
                buf.putInt(14)
                Unit
            }
            is StateEventType.RoomPinnedEvents -> {
                buf.putInt(15)
                Unit
            }
            is StateEventType.RoomPolicy -> {
                buf.putInt(16)
                Unit
            }
            is StateEventType.RoomPowerLevels -> {
                buf.putInt(17)
                Unit
            }
            is StateEventType.RoomRetention -> {
                buf.putInt(18)
                Unit
            }
            is StateEventType.RoomServerAcl -> {
                buf.putInt(19)
                Unit
            }
            is StateEventType.RoomThirdPartyInvite -> {
                buf.putInt(20)
                Unit
            }
            is StateEventType.RoomTombstone -> {
                buf.putInt(21)
                Unit
            }
            is StateEventType.RoomTopic -> {
                buf.putInt(22)
                Unit
            }
            is StateEventType.SpaceChild -> {
                buf.putInt(23)
                Unit
            }
            is StateEventType.SpaceParent -> {
                buf.putInt(24)
                Unit
            }
            is StateEventType.BeaconInfo -> {
                buf.putInt(25)
                Unit
            }
            is StateEventType.CallMember -> {
                buf.putInt(26)
                Unit
            }
            is StateEventType.MemberHints -> {
                buf.putInt(27)
                Unit
            }
            is StateEventType.Custom -> {
                // The tag is written before the payload, in the same order read expects, so the
                // decoder knows to read a string next.
                buf.putInt(28)
                // This write adds exactly the bytes that allocationSize counted for value.v1 on
                // top of the 4-byte tag. Any change to this layout must be made in read and
                // allocationSize as well.
                FfiConverterTypePrivateString.write(value.v1, buf)
                Unit
            }
        }
    }
}
