package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * Fields are laid out as algorithm, salt, iterations, bits, with no tags between them. read,
 * allocationSize and write must all keep this order.
 */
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
     * The ULong fields use allocationSize_PUiSbYQ rather than allocationSize_I7RO_PI.
     */
    override fun allocationSize_I7RO_PI(value: PassPhrase): ULong = (
            FfiConverterTypeKeyDerivationAlgorithm.allocationSize_I7RO_PI(value.`algorithm`)
            + FfiConverterString.allocationSize_I7RO_PI(value.`salt`)
            + FfiConverterULong.allocationSize_PUiSbYQ(value.`iterations`)
            + FfiConverterULong.allocationSize_PUiSbYQ(value.`bits`)

    )

    override fun write(value: PassPhrase, buf: ByteBuffer) {
        FfiConverterTypeKeyDerivationAlgorithm.write(value.`algorithm`, buf)
        FfiConverterString.write(value.`salt`, buf)
        FfiConverterULong.write(value.`iterations`, buf)
        FfiConverterULong.write(value.`bits`, buf)
    }
}
