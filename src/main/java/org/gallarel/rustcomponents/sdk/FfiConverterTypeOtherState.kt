/*
 * Converts OtherState values to and from a byte buffer. Each variant is stored as a four-byte Int
 * tag from 1 to 20, followed by its fields, and each field is handled by the converter for its own
 * type. read switches on the tag to rebuild the variant. allocationSize adds the tag's 4 bytes to
 * the field sizes, and write emits the tag and then the fields. The buffer carries no field names,
 * so all three methods must agree on tag numbers and field order; a single mismatch misaligns
 * every later read from the same buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import uniffi.matrix_sdk_ui.FfiConverterTypeRoomPinnedEventsChange

/**
 * Singleton with no fields of its own, so any caller can share it. All progress is carried by the
 * ByteBuffer passed in, whose position advances with every read and write.
 */
public object FfiConverterTypeOtherState : FfiConverterRustBuffer<OtherState>{
    override fun read(buf: ByteBuffer): OtherState {
        // getInt consumes the four tag bytes, and the chosen branch then reads its fields from the
        // following position. For example, tag 6 followed by a Boolean yields RoomCreate built
        // from that Boolean. Tags whose variants have no fields, such as 7, consume nothing beyond
        // the tag itself.
        return when(buf.getInt()) {
            1 -> OtherState.PolicyRuleRoom
            2 -> OtherState.PolicyRuleServer
            3 -> OtherState.PolicyRuleUser
            4 -> OtherState.RoomAvatar(
                FfiConverterOptionalString.read(buf),
                )
            5 -> OtherState.RoomCanonicalAlias
            6 -> OtherState.RoomCreate(
                FfiConverterBoolean.read(buf),
                )
            7 -> OtherState.RoomEncryption
            8 -> OtherState.RoomGuestAccess
            9 -> OtherState.RoomHistoryVisibility(
                FfiConverterTypeHistoryVisibility.read(buf),
                )
            10 -> OtherState.RoomJoinRules(
                FfiConverterOptionalTypeJoinRule.read(buf),
                )
            11 -> OtherState.RoomName(
                FfiConverterOptionalString.read(buf),
                )
            // Tag 12 decodes its change with the converter imported from uniffi.matrix_sdk_ui, so
            // that package decides how the value is laid out. The write branch for tag 12 must use
            // the same converter.
            12 -> OtherState.RoomPinnedEvents(
                FfiConverterTypeRoomPinnedEventsChange.read(buf),
                )
            // The six values are passed positionally in this order: events, previousEvents, users,
            // previousUsers, thresholds, previousThresholds. The sequence must match both the
            // constructor's parameters and the write at tag 13, otherwise the bytes of one field
            // are decoded as the next.
            13 -> OtherState.RoomPowerLevels(
                FfiConverterMapTypeFfiTimelineEventTypeLong.read(buf),
                FfiConverterOptionalMapTypeFfiTimelineEventTypeLong.read(buf),
                FfiConverterMapStringLong.read(buf),
                FfiConverterOptionalMapStringLong.read(buf),
                FfiConverterTypePowerLevelChanges.read(buf),
                FfiConverterOptionalTypePowerLevelChanges.read(buf),
                )
            14 -> OtherState.RoomServerAcl
            15 -> OtherState.RoomThirdPartyInvite(
                FfiConverterOptionalString.read(buf),
                )
            16 -> OtherState.RoomTombstone
            17 -> OtherState.RoomTopic(
                FfiConverterOptionalString.read(buf),
                )
            18 -> OtherState.SpaceChild
            19 -> OtherState.SpaceParent
            // Custom is the highest tag. Any tag outside 1 to 20, including 0 or a negative Int,
            // falls to the else branch and throws, with the buffer already four bytes past the bad
            // tag.
            20 -> OtherState.Custom(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Returns the number of bytes write will produce for this value: 4 for the tag plus each
     * field's own allocationSize. For example, RoomName costs 4 plus whatever
     * FfiConverterOptionalString reports for its name. Variants with no fields, such as
     * PolicyRuleRoom, cost only the 4 tag bytes.
     */
    override fun allocationSize(value: OtherState): ULong {
        return when(value) {
            is OtherState.PolicyRuleRoom -> (
                4UL
            )
            is OtherState.PolicyRuleServer -> (
                4UL
            )
            is OtherState.PolicyRuleUser -> (
                4UL
            )
            is OtherState.RoomAvatar -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterOptionalString.allocationSize(value.url)
            )
            is OtherState.RoomCanonicalAlias -> (
                4UL
            )
            is OtherState.RoomCreate -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterBoolean.allocationSize(value.federate)
            )
            is OtherState.RoomEncryption -> (
                4UL
            )
            is OtherState.RoomGuestAccess -> (
                4UL
            )
            is OtherState.RoomHistoryVisibility -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeHistoryVisibility.allocationSize(value.historyVisibility)
            )
            is OtherState.RoomJoinRules -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterOptionalTypeJoinRule.allocationSize(value.joinRule)
            )
            is OtherState.RoomName -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterOptionalString.allocationSize(value.name)
            )
            is OtherState.RoomPinnedEvents -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterTypeRoomPinnedEventsChange.allocationSize(value.change)
            )
            is OtherState.RoomPowerLevels -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterMapTypeFfiTimelineEventTypeLong.allocationSize(value.`events`)
                + FfiConverterOptionalMapTypeFfiTimelineEventTypeLong.allocationSize(value.`previousEvents`)
                + FfiConverterMapStringLong.allocationSize(value.`users`)
                + FfiConverterOptionalMapStringLong.allocationSize(value.`previousUsers`)
                + FfiConverterTypePowerLevelChanges.allocationSize(value.`thresholds`)
                + FfiConverterOptionalTypePowerLevelChanges.allocationSize(value.`previousThresholds`)
            )
            is OtherState.RoomServerAcl -> (
                4UL
            )
            is OtherState.RoomThirdPartyInvite -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterOptionalString.allocationSize(value.displayName)
            )
            is OtherState.RoomTombstone -> (
                4UL
            )
            is OtherState.RoomTopic -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterOptionalString.allocationSize(value.topic)
            )
            is OtherState.SpaceChild -> (
                4UL
            )
            is OtherState.SpaceParent -> (
                4UL
            )
            is OtherState.Custom -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.eventType)
            )
        }
    }

    /**
     * Puts the tag with putInt, then passes each field to its converter in the order read consumes
     * them. The buffer needs at least allocationSize(value) bytes remaining, or ByteBuffer throws
     * BufferOverflowException partway through, leaving a partial record behind.
     */
    override fun write(value: OtherState, buf: ByteBuffer) {
        when(value) {
            is OtherState.PolicyRuleRoom -> {
                buf.putInt(1)
                // Each branch ends in Unit, so every branch of this when evaluates to the same
                // type regardless of what the last write call returns.
                Unit
            }
            is OtherState.PolicyRuleServer -> {
                buf.putInt(2)
                Unit
            }
            is OtherState.PolicyRuleUser -> {
                buf.putInt(3)
                Unit
            }
            is OtherState.RoomAvatar -> {
                buf.putInt(4)
                FfiConverterOptionalString.write(value.url, buf)
                Unit
            }
            is OtherState.RoomCanonicalAlias -> {
                buf.putInt(5)
                Unit
            }
            is OtherState.RoomCreate -> {
                buf.putInt(6)
                FfiConverterBoolean.write(value.federate, buf)
                Unit
            }
            is OtherState.RoomEncryption -> {
                buf.putInt(7)
                Unit
            }
            is OtherState.RoomGuestAccess -> {
                buf.putInt(8)
                Unit
            }
            is OtherState.RoomHistoryVisibility -> {
                buf.putInt(9)
                FfiConverterTypeHistoryVisibility.write(value.historyVisibility, buf)
                Unit
            }
            is OtherState.RoomJoinRules -> {
                buf.putInt(10)
                FfiConverterOptionalTypeJoinRule.write(value.joinRule, buf)
                Unit
            }
            is OtherState.RoomName -> {
                buf.putInt(11)
                FfiConverterOptionalString.write(value.name, buf)
                Unit
            }
            is OtherState.RoomPinnedEvents -> {
                buf.putInt(12)
                FfiConverterTypeRoomPinnedEventsChange.write(value.change, buf)
                Unit
            }
            is OtherState.RoomPowerLevels -> {
                // Tag 13 writes six fields back to back with no separators. Their order here, the
                // sum in allocationSize and the arguments in read must stay identical.
                buf.putInt(13)
                FfiConverterMapTypeFfiTimelineEventTypeLong.write(value.`events`, buf)
                FfiConverterOptionalMapTypeFfiTimelineEventTypeLong.write(value.`previousEvents`, buf)
                FfiConverterMapStringLong.write(value.`users`, buf)
                FfiConverterOptionalMapStringLong.write(value.`previousUsers`, buf)
                FfiConverterTypePowerLevelChanges.write(value.`thresholds`, buf)
                FfiConverterOptionalTypePowerLevelChanges.write(value.`previousThresholds`, buf)
                Unit
            }
            is OtherState.RoomServerAcl -> {
                buf.putInt(14)
                Unit
            }
            is OtherState.RoomThirdPartyInvite -> {
                buf.putInt(15)
                FfiConverterOptionalString.write(value.displayName, buf)
                Unit
            }
            is OtherState.RoomTombstone -> {
                buf.putInt(16)
                Unit
            }
            is OtherState.RoomTopic -> {
                buf.putInt(17)
                FfiConverterOptionalString.write(value.topic, buf)
                Unit
            }
            is OtherState.SpaceChild -> {
                buf.putInt(18)
                Unit
            }
            is OtherState.SpaceParent -> {
                buf.putInt(19)
                Unit
            }
            is OtherState.Custom -> {
                // Custom writes its event type as a plain String, with no optional wrapper like
                // the one used for RoomName or RoomTopic, so it always occupies bytes after the
                // tag.
                buf.putInt(20)
                FfiConverterString.write(value.eventType, buf)
                Unit
            }
        }
    }
}
