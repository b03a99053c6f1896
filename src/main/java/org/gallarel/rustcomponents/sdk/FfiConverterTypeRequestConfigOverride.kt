/*
 * Serializes RequestConfigOverride to and from a byte buffer as two optional unsigned longs,
 * retryLimit then timeout. read, write and allocationSize must all follow this same order, because
 * otherwise the two fields would silently swap.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRequestConfigOverride: FfiConverterRustBuffer<RequestConfigOverride> {
    override fun read(buf: ByteBuffer): RequestConfigOverride = RequestConfigOverride(
        FfiConverterOptionalULong.read(buf),
        FfiConverterOptionalULong.read(buf),
    )

    override fun allocationSize(value: RequestConfigOverride): ULong {
        return FfiConverterOptionalULong.allocationSize(value.`retryLimit`) +
        FfiConverterOptionalULong.allocationSize(value.`timeout`)
    }

    /**
     * Writes in the order read expects, with retryLimit before timeout.
     */
    override fun write(value: RequestConfigOverride, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.`retryLimit`, buf)
        FfiConverterOptionalULong.write(value.`timeout`, buf)
    }
}
