/*
 * Encodes CreateRoomParameters as thirteen fields packed back to back with no header or count,
 * each handled by its own converter. read, allocationSize and write name the fields in one shared
 * order, and that order alone defines the byte layout, so all three must change together.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeCreateRoomParameters: FfiConverterRustBuffer<CreateRoomParameters> {
    override fun read(buf: ByteBuffer): CreateRoomParameters {
        // The constructor takes the fields positionally, so each read here must line up with the
        // matching write below; name and topic share a converter, as do isEncrypted and isDirect,
        // so swapping either pair on one side would exchange the values without an error.
        return CreateRoomParameters(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeRoomVisibility.read(buf),
            FfiConverterTypeRoomPreset.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypePowerLevels.read(buf),
            FfiConverterOptionalTypeJoinRule.read(buf),
            FfiConverterOptionalTypeRoomHistoryVisibility.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size is the plain sum of the thirteen field sizes; each optional field adds whatever its
     * Optional converter reports for a null or present value.
     */
    override fun allocationSize(value: CreateRoomParameters) = (
            FfiConverterOptionalString.allocationSize(value.`name`)
            + FfiConverterOptionalString.allocationSize(value.`topic`)
            + FfiConverterBoolean.allocationSize(value.`isEncrypted`)
            + FfiConverterBoolean.allocationSize(value.`isDirect`)
            + FfiConverterTypeRoomVisibility.allocationSize(value.`visibility`)
            + FfiConverterTypeRoomPreset.allocationSize(value.`preset`)
            + FfiConverterOptionalSequenceString.allocationSize(value.`invite`)
            + FfiConverterOptionalString.allocationSize(value.`avatar`)
            + FfiConverterOptionalTypePowerLevels.allocationSize(value.`powerLevelContentOverride`)
            + FfiConverterOptionalTypeJoinRule.allocationSize(value.`joinRuleOverride`)
            + FfiConverterOptionalTypeRoomHistoryVisibility.allocationSize(value.`historyVisibilityOverride`)
            + FfiConverterOptionalString.allocationSize(value.`canonicalAlias`)
            + FfiConverterBoolean.allocationSize(value.`isSpace`)
    )

    /**
     * A new field must be inserted at the same position here, in read and in allocationSize.
     */
    override fun write(value: CreateRoomParameters, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.`name`, buf)
        FfiConverterOptionalString.write(value.`topic`, buf)
        FfiConverterBoolean.write(value.`isEncrypted`, buf)
        FfiConverterBoolean.write(value.`isDirect`, buf)
        FfiConverterTypeRoomVisibility.write(value.`visibility`, buf)
        FfiConverterTypeRoomPreset.write(value.`preset`, buf)
        FfiConverterOptionalSequenceString.write(value.`invite`, buf)
        FfiConverterOptionalString.write(value.`avatar`, buf)
        FfiConverterOptionalTypePowerLevels.write(value.`powerLevelContentOverride`, buf)
        FfiConverterOptionalTypeJoinRule.write(value.`joinRuleOverride`, buf)
        FfiConverterOptionalTypeRoomHistoryVisibility.write(value.`historyVisibilityOverride`, buf)
        FfiConverterOptionalString.write(value.`canonicalAlias`, buf)
        FfiConverterBoolean.write(value.`isSpace`, buf)
    }
}
