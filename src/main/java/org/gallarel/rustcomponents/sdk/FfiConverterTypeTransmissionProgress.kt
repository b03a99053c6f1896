/*
 * Encodes TransmissionProgress as two ULongs, current then total, with no tag. Both use the same
 * converter, so a swap in read or write would exchange the values without causing any decoding
 * error.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTransmissionProgress: FfiConverterRustBuffer<TransmissionProgress> {
    override fun read(buf: ByteBuffer): TransmissionProgress {
        return TransmissionProgress(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: TransmissionProgress) = (
            FfiConverterULong.allocationSize(value.`current`)
            + FfiConverterULong.allocationSize(value.`total`)
    )

    override fun write(value: TransmissionProgress, buf: ByteBuffer) {
        FfiConverterULong.write(value.`current`, buf)
        FfiConverterULong.write(value.`total`, buf)
    }
}
