/*
 * Encodes a PassPhrase as its four fields in a fixed order: algorithm, salt, iterations, bits. It
 * decodes them by reading back in that same order. There is no tag, because PassPhrase has only
 * one shape, and allocationSize is simply the sum of the field sizes.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePassPhrase: FfiConverterRustBuffer<PassPhrase> {
    override fun read(buf: ByteBuffer): PassPhrase {
        return PassPhrase(
            FfiConverterTypeKeyDerivationAlgorithm.read(buf),
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * The ULong fields are sized through FfiConverterULong.allocationSize.
     */
    override fun allocationSize(value: PassPhrase): ULong = (
            FfiConverterTypeKeyDerivationAlgorithm.allocationSize(value.`algorithm`)
            + FfiConverterString.allocationSize(value.`salt`)
            + FfiConverterULong.allocationSize(value.`iterations`)
            + FfiConverterULong.allocationSize(value.`bits`)

    )

    /**
     * Keep this order in step with read. iterations and bits share one type, so swapping them
     * would raise no error but would silently exchange their values.
     */
    override fun write(value: PassPhrase, buf: ByteBuffer) {
        FfiConverterTypeKeyDerivationAlgorithm.write(value.`algorithm`, buf)
        FfiConverterString.write(value.`salt`, buf)
        FfiConverterULong.write(value.`iterations`, buf)
        FfiConverterULong.write(value.`bits`, buf)
    }
}
