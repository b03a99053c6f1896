/*
 * Encodes PowerLevels as seven optional Long defaults followed by two string-to-Long maps, users
 * and events, with no tag. read, allocationSize and write walk the fields in one order:
 * usersDefault, eventsDefault, stateDefault, ban, kick, redact, invite, users, events. This order
 * differs from the one PowerLevelChanges uses for its similar fields, so neither converter's order
 * can be copied to the other.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePowerLevels: FfiConverterRustBuffer<PowerLevels> {
    override fun read(buf: ByteBuffer): PowerLevels {
        return PowerLevels(
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterMapStringLong.read(buf),
            FfiConverterMapStringLong.read(buf),
        )
    }

    /**
     * Absent optionals and empty maps still count toward the total by whatever their converters
     * report. That keeps the sum equal to what write emits for any mix of present and missing
     * values.
     */
    override fun allocationSize(value: PowerLevels) = (
            FfiConverterOptionalLong.allocationSize(value.`usersDefault`)
            + FfiConverterOptionalLong.allocationSize(value.`eventsDefault`)
            + FfiConverterOptionalLong.allocationSize(value.`stateDefault`)
            + FfiConverterOptionalLong.allocationSize(value.`ban`)
            + FfiConverterOptionalLong.allocationSize(value.`kick`)
            + FfiConverterOptionalLong.allocationSize(value.`redact`)
            + FfiConverterOptionalLong.allocationSize(value.`invite`)
            + FfiConverterMapStringLong.allocationSize(value.`users`)
            + FfiConverterMapStringLong.allocationSize(value.`events`)
    )

    override fun write(value: PowerLevels, buf: ByteBuffer) {
        FfiConverterOptionalLong.write(value.`usersDefault`, buf)
        FfiConverterOptionalLong.write(value.`eventsDefault`, buf)
        FfiConverterOptionalLong.write(value.`stateDefault`, buf)
        FfiConverterOptionalLong.write(value.`ban`, buf)
        FfiConverterOptionalLong.write(value.`kick`, buf)
        FfiConverterOptionalLong.write(value.`redact`, buf)
        FfiConverterOptionalLong.write(value.`invite`, buf)
        FfiConverterMapStringLong.write(value.`users`, buf)
        FfiConverterMapStringLong.write(value.`events`, buf)
    }
}
