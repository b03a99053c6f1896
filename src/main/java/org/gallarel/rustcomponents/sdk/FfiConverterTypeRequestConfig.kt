/*
 * Serializes RequestConfig as four optional ULongs in the order retryLimit, timeout,
 * maxConcurrentRequests, maxRetryTime, and allocationSize sums their four sizes so the buffer can
 * be sized before write.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRequestConfig: FfiConverterRustBuffer<RequestConfig> {
    /**
     * All four fields use the same converter, so a swap of order here or in write would still
     * compile yet silently move values between fields.
     */
    override fun read(buf: ByteBuffer): RequestConfig {
        return RequestConfig(
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    override fun allocationSize(value: RequestConfig) = (
            FfiConverterOptionalULong.allocationSize(value.`retryLimit`)
            + FfiConverterOptionalULong.allocationSize(value.`timeout`)
            + FfiConverterOptionalULong.allocationSize(value.`maxConcurrentRequests`)
            + FfiConverterOptionalULong.allocationSize(value.`maxRetryTime`)
    )

    override fun write(value: RequestConfig, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.`retryLimit`, buf)
        FfiConverterOptionalULong.write(value.`timeout`, buf)
        FfiConverterOptionalULong.write(value.`maxConcurrentRequests`, buf)
        FfiConverterOptionalULong.write(value.`maxRetryTime`, buf)
    }
}
