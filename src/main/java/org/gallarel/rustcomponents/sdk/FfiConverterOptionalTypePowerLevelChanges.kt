/*
 * Wraps FfiConverterTypePowerLevelChanges so a missing PowerLevelChanges is stored as a single
 * zero byte and a present one as byte 1 plus its inner encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypePowerLevelChanges: FfiConverterRustBuffer<PowerLevelChanges?> {
    override fun read(buf: ByteBuffer): PowerLevelChanges? {
        // Only a zero tag yields null, and no check rejects tag values above 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePowerLevelChanges.read(buf)
    }

    override fun allocationSize(value: PowerLevelChanges?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePowerLevelChanges.allocationSize(value)
        }
    }

    override fun write(value: PowerLevelChanges?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePowerLevelChanges.write(value, buf)
        }
    }
}
