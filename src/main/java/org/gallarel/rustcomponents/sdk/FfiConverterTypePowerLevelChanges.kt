/*
 * Encodes PowerLevelChanges as eight Long fields in a fixed order, with no tag or names: ban,
 * kick, eventsDefault, invite, redact, stateDefault, usersDefault, notifications. read,
 * allocationSize and write must use this same order. Every field has the same type, so a
 * reordering would not fail but would put each value into the wrong field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePowerLevelChanges: FfiConverterRustBuffer<PowerLevelChanges> {
    override fun read(buf: ByteBuffer): PowerLevelChanges {
        // The constructor takes these values positionally, so its parameter order must equal the
        // read order.
        return PowerLevelChanges(
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: PowerLevelChanges) = (
            FfiConverterLong.allocationSize(value.`ban`)
            + FfiConverterLong.allocationSize(value.`kick`)
            + FfiConverterLong.allocationSize(value.`eventsDefault`)
            + FfiConverterLong.allocationSize(value.`invite`)
            + FfiConverterLong.allocationSize(value.`redact`)
            + FfiConverterLong.allocationSize(value.`stateDefault`)
            + FfiConverterLong.allocationSize(value.`usersDefault`)
            + FfiConverterLong.allocationSize(value.`notifications`)
    )

    override fun write(value: PowerLevelChanges, buf: ByteBuffer) {
        FfiConverterLong.write(value.`ban`, buf)
        FfiConverterLong.write(value.`kick`, buf)
        FfiConverterLong.write(value.`eventsDefault`, buf)
        FfiConverterLong.write(value.`invite`, buf)
        FfiConverterLong.write(value.`redact`, buf)
        FfiConverterLong.write(value.`stateDefault`, buf)
        FfiConverterLong.write(value.`usersDefault`, buf)
        FfiConverterLong.write(value.`notifications`, buf)
    }
}
