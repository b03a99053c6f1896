/*
 * Encodes a LastLocation as its location content followed by its ULong ts, and reads them back in
 * that order. allocationSize sums the two field sizes so the buffer can be sized before write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLastLocation: FfiConverterRustBuffer<LastLocation> {
    override fun read(buf: ByteBuffer): LastLocation {
        return LastLocation(
            FfiConverterTypeLocationContent.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: LastLocation) = (
            FfiConverterTypeLocationContent.allocationSize(value.`location`)
            + FfiConverterULong.allocationSize(value.`ts`)
    )

    override fun write(value: LastLocation, buf: ByteBuffer) {
        FfiConverterTypeLocationContent.write(value.`location`, buf)
        FfiConverterULong.write(value.`ts`, buf)
    }
}
