/*
 * Converts the StateEventContent sealed type to and from a ByteBuffer by tagging each variant with
 * a 4-byte int from 1 to 21. read, allocationSize and write all follow that one numbering. Only
 * RoomMemberContent and RoomTopic carry a payload after the tag, encoded through
 * FfiConverterString and FfiConverterTypeMembershipState. The other nineteen variants are just the
 * tag. Any change to the numbering or to a payload's field order has to be made in all three
 * methods, or data written by one side is decoded as the wrong variant by the other.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStateEventContent : FfiConverterRustBuffer<StateEventContent> {
    /**
     * Reads the 4-byte tag with getInt in the buffer's own byte order, then decodes any payload
     * that follows it; if fewer than 4 bytes remain, getInt throws BufferUnderflowException.
     */
    override fun read(buf: ByteBuffer): StateEventContent =
        when (buf.getInt()) {
            // Payload-less variants are referenced without a constructor call, so they consume
            // only the tag and no further bytes.
            1 -> StateEventContent.PolicyRuleRoom
            2 -> StateEventContent.PolicyRuleServer
            3 -> StateEventContent.PolicyRuleUser
            4 -> StateEventContent.RoomAvatar
            5 -> StateEventContent.RoomCanonicalAlias
            6 -> StateEventContent.RoomCreate
            7 -> StateEventContent.RoomEncryption
            8 -> StateEventContent.RoomGuestAccess
            9 -> StateEventContent.RoomHistoryVisibility
            10 -> StateEventContent.RoomJoinRules
            // userId is read before membershipState because write emits them in that order;
            // swapping them here would misparse the string and the membership state.
            11 -> StateEventContent.RoomMemberContent(
                userId =
                    FfiConverterString.read(
                        buf,
                    ),
                membershipState = FfiConverterTypeMembershipState.read(buf),
            )
            12 -> StateEventContent.RoomName
            13 -> StateEventContent.RoomPinnedEvents
            14 -> StateEventContent.RoomPowerLevels
            15 -> StateEventContent.RoomServerAcl
            16 -> StateEventContent.RoomThirdPartyInvite
            17 -> StateEventContent.RoomTombstone
            // The topic string immediately follows tag 18.
            18 -> StateEventContent.RoomTopic(
                topic =
                    FfiConverterString.read(
                        buf,
                    ),
            )
            19 -> StateEventContent.SpaceChild
            20 -> StateEventContent.SpaceParent
            // BeaconInfo is the highest tag; any other value, such as 0, 22 or a negative int,
            // reaches the else branch and throws, leaving the buffer positioned past the bad tag.
            21 -> StateEventContent.BeaconInfo
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * Returns the exact number of bytes write produces: 4 for the tag plus the encoded size of
     * each payload field. For example, RoomName is 4, while RoomMemberContent is 4 plus the userId
     * string's size plus the membership state's size.
     */
    override fun allocationSize(value: StateEventContent) =
        when (value) {
            is StateEventContent.PolicyRuleRoom -> {
                4UL
            }
            is StateEventContent.PolicyRuleServer -> {
                4UL
            }
            is StateEventContent.PolicyRuleUser -> {
                4UL
            }
            is StateEventContent.RoomAvatar -> {
                4UL
            }
            is StateEventContent.RoomCanonicalAlias -> {
                4UL
            }
            is StateEventContent.RoomCreate -> {
                4UL
            }
            is StateEventContent.RoomEncryption -> {
                4UL
            }
            is StateEventContent.RoomGuestAccess -> {
                4UL
            }
            is StateEventContent.RoomHistoryVisibility -> {
                4UL
            }
            is StateEventContent.RoomJoinRules -> {
                4UL
            }
            is StateEventContent.RoomMemberContent -> {
                (
                    4UL +
                        FfiConverterString.allocationSize(value.userId) +
                        FfiConverterTypeMembershipState.allocationSize(value.membershipState)
                )
            }
            is StateEventContent.RoomName -> {
                4UL
            }
            is StateEventContent.RoomPinnedEvents -> {
                4UL
            }
            is StateEventContent.RoomPowerLevels -> {
                4UL
            }
            is StateEventContent.RoomServerAcl -> {
                4UL
            }
            is StateEventContent.RoomThirdPartyInvite -> {
                4UL
            }
            is StateEventContent.RoomTombstone -> {
                4UL
            }
            is StateEventContent.RoomTopic -> {
                (
                    4UL +
                        FfiConverterString.allocationSize(value.topic)
                )
            }
            is StateEventContent.SpaceChild -> {
                4UL
            }
            is StateEventContent.SpaceParent -> {
                4UL
            }
            is StateEventContent.BeaconInfo -> {
                4UL
            }
        }

    /**
     * Writes the same tag numbers read expects: PolicyRuleRoom is 1 and BeaconInfo is 21. Payload
     * fields are then written in the order read consumes them.
     */
    override fun write(
        value: StateEventContent,
        buf: ByteBuffer,
    ) {
        // Every branch ends in Unit so that all branches share one type; the trailing let then
        // forces the compiler to check that every variant is handled.
        when (value) {
            is StateEventContent.PolicyRuleRoom -> {
                buf.putInt(1)
                Unit
            }
            is StateEventContent.PolicyRuleServer -> {
                buf.putInt(2)
                Unit
            }
            is StateEventContent.PolicyRuleUser -> {
                buf.putInt(3)
                Unit
            }
            is StateEventContent.RoomAvatar -> {
                buf.putInt(4)
                Unit
            }
            is StateEventContent.RoomCanonicalAlias -> {
                buf.putInt(5)
                Unit
            }
            is StateEventContent.RoomCreate -> {
                buf.putInt(6)
                Unit
            }
            is StateEventContent.RoomEncryption -> {
                buf.putInt(7)
                Unit
            }
            is StateEventContent.RoomGuestAccess -> {
                buf.putInt(8)
                Unit
            }
            is StateEventContent.RoomHistoryVisibility -> {
                buf.putInt(9)
                Unit
            }
            is StateEventContent.RoomJoinRules -> {
                buf.putInt(10)
                Unit
            }
            is StateEventContent.RoomMemberContent -> {
                // Tag 11 is followed by userId and then membershipState, which matches the read
                // order.
                buf.putInt(11)
                FfiConverterString.write(value.userId, buf)
                FfiConverterTypeMembershipState.write(value.membershipState, buf)
                Unit
            }
            is StateEventContent.RoomName -> {
                buf.putInt(12)
                Unit
            }
            is StateEventContent.RoomPinnedEvents -> {
                buf.putInt(13)
                Unit
            }
            is StateEventContent.RoomPowerLevels -> {
                buf.putInt(14)
                Unit
            }
            is StateEventContent.RoomServerAcl -> {
                buf.putInt(15)
                Unit
            }
            is StateEventContent.RoomThirdPartyInvite -> {
                buf.putInt(16)
                Unit
            }
            is StateEventContent.RoomTombstone -> {
                buf.putInt(17)
                Unit
            }
            is StateEventContent.RoomTopic -> {
                // Tag 18 is followed only by the topic string.
                buf.putInt(18)
                FfiConverterString.write(value.topic, buf)
                Unit
            }
            is StateEventContent.SpaceChild -> {
                buf.putInt(19)
                Unit
            }
            is StateEventContent.SpaceParent -> {
                buf.putInt(20)
                Unit
            }
            is StateEventContent.BeaconInfo -> {
                // A new StateEventContent variant needs a fresh tag here, a matching case in read
                // and a size entry in allocationSize.
                buf.putInt(21)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
