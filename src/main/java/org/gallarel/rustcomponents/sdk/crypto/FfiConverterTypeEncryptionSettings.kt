/*
 * Serializes EncryptionSettings field by field: the algorithm and history visibility go through
 * their enum converters, the two rotation values as unsigned longs and the two flags as booleans.
 * read, write and allocationSize walk the same six fields in the same order, and that shared order
 * is the only thing that keeps the decoder aligned with the encoder.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

object FfiConverterTypeEncryptionSettings: FfiConverterRustBuffer<EncryptionSettings> {
    override fun read(buf: ByteBuffer): EncryptionSettings {
        // Named arguments are evaluated in source order, so this list sets the order in which
        // bytes are read.
        return EncryptionSettings(
            algorithm = FfiConverterTypeEventEncryptionAlgorithm.read(buf),
            rotationPeriod = FfiConverterULong.read(buf),
            rotationPeriodMsgs = FfiConverterULong.read(buf),
            historyVisibility = FfiConverterTypeHistoryVisibility.read(buf),
            onlyAllowTrustedDevices = FfiConverterBoolean.read(buf),
            errorOnVerifiedUserProblem = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: EncryptionSettings): ULong {
                // Each of the two enum fields adds a fixed 4 bytes, as their converters'
                // allocationSize returns.
                return (FfiConverterTypeEventEncryptionAlgorithm.allocationSize(value.algorithm) +
                FfiConverterULong.allocationSize(value.rotationPeriod) +
                FfiConverterULong.allocationSize(value.rotationPeriodMsgs) +
                FfiConverterTypeHistoryVisibility.allocationSize(value.historyVisibility) +
                FfiConverterBoolean.allocationSize(value.onlyAllowTrustedDevices) +
                FfiConverterBoolean.allocationSize(value.errorOnVerifiedUserProblem))
    }

    override fun write(value: EncryptionSettings, buf: ByteBuffer) {
                FfiConverterTypeEventEncryptionAlgorithm.write(value.algorithm, buf)
                FfiConverterULong.write(value.rotationPeriod, buf)
                FfiConverterULong.write(value.rotationPeriodMsgs, buf)
                FfiConverterTypeHistoryVisibility.write(value.historyVisibility, buf)
                FfiConverterBoolean.write(value.onlyAllowTrustedDevices, buf)
                FfiConverterBoolean.write(value.errorOnVerifiedUserProblem, buf)
    }
}
