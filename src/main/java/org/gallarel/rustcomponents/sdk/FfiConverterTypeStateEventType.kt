/*
 * Converts StateEventType to and from a ByteBuffer, encoding each variant as a four-byte Int tag
 * from 1 to 27. Tags 1 to 26 stand for variants with no data. Tag 27 is Custom and is followed by
 * its string, which FfiConverterString handles. read, allocationSize and write list the variants
 * in the same order, and the numbers in read and write must stay paired, since a mismatch would
 * decode a different variant from the one written.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStateEventType : FfiConverterRustBuffer<StateEventType> {
    override fun read(buf: ByteBuffer): StateEventType {
        // The tag picks the variant, and only the Custom branch reads past the tag.
        return when(buf.getInt()) {
            1 -> StateEventType.BeaconInfo
            2 -> StateEventType.CallMember
            3 -> StateEventType.MemberHints
            4 -> StateEventType.PolicyRuleRoom
            5 -> StateEventType.PolicyRuleServer
            6 -> StateEventType.PolicyRuleUser
            7 -> StateEventType.RoomAliases
            8 -> StateEventType.RoomAvatar
            9 -> StateEventType.RoomCanonicalAlias
            10 -> StateEventType.RoomCreate
            11 -> StateEventType.RoomEncryption
            12 -> StateEventType.RoomGuestAccess
            13 -> StateEventType.RoomHistoryVisibility
            14 -> StateEventType.RoomImagePack
            15 -> StateEventType.RoomJoinRules
            // Numbers follow this listing, not alphabetical order: RoomMemberEvent is 16 and
            // RoomLanguage is 17, and write uses the same numbers.
            16 -> StateEventType.RoomMemberEvent
            17 -> StateEventType.RoomLanguage
            18 -> StateEventType.RoomName
            19 -> StateEventType.RoomPinnedEvents
            20 -> StateEventType.RoomPowerLevels
            21 -> StateEventType.RoomServerAcl
            22 -> StateEventType.RoomThirdPartyInvite
            23 -> StateEventType.RoomTombstone
            24 -> StateEventType.RoomTopic
            25 -> StateEventType.SpaceChild
            26 -> StateEventType.SpaceParent
            // Custom reads a string right after the tag, so tag 27 followed by an encoded string
            // yields Custom holding that string.
            27 -> StateEventType.Custom(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Returns the number of bytes write will emit: the 26 fixed variants need only the four-byte
     * tag, and Custom needs the tag plus whatever FfiConverterString reports for its value.
     */
    override fun allocationSize(value: StateEventType): ULong {
        return when(value) {
            is StateEventType.BeaconInfo -> 4UL
            is StateEventType.CallMember -> 4UL
            is StateEventType.MemberHints -> 4UL
            is StateEventType.PolicyRuleRoom -> 4UL
            is StateEventType.PolicyRuleServer -> 4UL
            is StateEventType.PolicyRuleUser -> 4UL
            is StateEventType.RoomAliases -> 4UL
            is StateEventType.RoomAvatar -> 4UL
            is StateEventType.RoomCanonicalAlias -> 4UL
            is StateEventType.RoomCreate -> 4UL
            is StateEventType.RoomEncryption -> 4UL
            is StateEventType.RoomGuestAccess -> 4UL
            is StateEventType.RoomHistoryVisibility -> 4UL
            is StateEventType.RoomImagePack -> 4UL
            is StateEventType.RoomJoinRules -> 4UL
            is StateEventType.RoomMemberEvent -> 4UL
            is StateEventType.RoomLanguage -> 4UL
            is StateEventType.RoomName -> 4UL
            is StateEventType.RoomPinnedEvents -> 4UL
            is StateEventType.RoomPowerLevels -> 4UL
            is StateEventType.RoomServerAcl -> 4UL
            is StateEventType.RoomThirdPartyInvite -> 4UL
            is StateEventType.RoomTombstone -> 4UL
            is StateEventType.RoomTopic -> 4UL
            is StateEventType.SpaceChild -> 4UL
            is StateEventType.SpaceParent -> 4UL
            is StateEventType.Custom -> {
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                (
                    4UL
                    + FfiConverterString.allocationSize(value.value)
                )
            }
        }
    }

    /**
     * Writes the variant's tag, and the numbers mirror read, so a value written here reads back as
     * the same variant.
     */
    override fun write(value: StateEventType, buf: ByteBuffer) {
        when(value) {
            is StateEventType.BeaconInfo -> {
                buf.putInt(1)
                // The Unit only ends the block, because the when is used as a statement and its
                // value is discarded.
                Unit
            }
            is StateEventType.CallMember -> {
                buf.putInt(2)
                Unit
            }
            is StateEventType.MemberHints -> {
                buf.putInt(3)
                Unit
            }
            is StateEventType.PolicyRuleRoom -> {
                buf.putInt(4)
                Unit
            }
            is StateEventType.PolicyRuleServer -> {
                buf.putInt(5)
                Unit
            }
            is StateEventType.PolicyRuleUser -> {
                buf.putInt(6)
                Unit
            }
            is StateEventType.RoomAliases -> {
                buf.putInt(7)
                Unit
            }
            is StateEventType.RoomAvatar -> {
                buf.putInt(8)
                Unit
            }
            is StateEventType.RoomCanonicalAlias -> {
                buf.putInt(9)
                Unit
            }
            is StateEventType.RoomCreate -> {
                // Tag 10 is matched by the 10 -> RoomCreate branch in read.
                buf.putInt(10)
                Unit
            }
            is StateEventType.RoomEncryption -> {
                buf.putInt(11)
                Unit
            }
            is StateEventType.RoomGuestAccess -> {
                buf.putInt(12)
                Unit
            }
            is StateEventType.RoomHistoryVisibility -> {
                buf.putInt(13)
                Unit
            }
            is StateEventType.RoomImagePack -> {
                buf.putInt(14)
                Unit
            }
            is StateEventType.RoomJoinRules -> {
                buf.putInt(15)
                Unit
            }
            is StateEventType.RoomMemberEvent -> {
                // RoomMemberEvent takes 16, before RoomLanguage at 17, matching read.
                buf.putInt(16)
                Unit
            }
            is StateEventType.RoomLanguage -> {
                buf.putInt(17)
                Unit
            }
            is StateEventType.RoomName -> {
                buf.putInt(18)
                Unit
            }
            is StateEventType.RoomPinnedEvents -> {
                buf.putInt(19)
                Unit
            }
            is StateEventType.RoomPowerLevels -> {
                // A buffer holding only the four bytes of 20 reads back as RoomPowerLevels.
                buf.putInt(20)
                Unit
            }
            is StateEventType.RoomServerAcl -> {
                buf.putInt(21)
                Unit
            }
            is StateEventType.RoomThirdPartyInvite -> {
                buf.putInt(22)
                Unit
            }
            is StateEventType.RoomTombstone -> {
                buf.putInt(23)
                Unit
            }
            is StateEventType.RoomTopic -> {
                buf.putInt(24)
                Unit
            }
            is StateEventType.SpaceChild -> {
                buf.putInt(25)
                Unit
            }
            is StateEventType.SpaceParent -> {
                // SpaceParent at 26 is the highest tag with no trailing data.
                buf.putInt(26)
                Unit
            }
            is StateEventType.Custom -> {
                // Custom writes tag 27 and then its string, and allocationSize counts both parts,
                // so the buffer is sized for them.
                buf.putInt(27)
                FfiConverterString.write(value.value, buf)
            }
        }
    }
}
