/*
 * Converts the media retention policy to and from its byte form as two optional u64 values,
 * maxCacheSize first, then maxFileSize.
 */
package uniffi.matrix_sdk_base

import java.nio.ByteBuffer

/**
 * Fields in declaration order, each an optional u64.
 */
public object FfiConverterTypeMediaRetentionPolicy: FfiConverterRustBuffer<MediaRetentionPolicy> {
    override fun read(buf: ByteBuffer): MediaRetentionPolicy {
        return MediaRetentionPolicy(
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    /**
     * For example, a null maxCacheSize and a maxFileSize of 5 take 1 + (1 + 8) = 10 bytes, exactly
     * what write puts out.
     */
    override fun allocationSize(value: MediaRetentionPolicy) = (
            FfiConverterOptionalULong.allocationSize(value.maxCacheSize) +
            FfiConverterOptionalULong.allocationSize(value.maxFileSize)
    )

    override fun write(value: MediaRetentionPolicy, buf: ByteBuffer) {
        FfiConverterOptionalULong.write(value.maxCacheSize, buf)
        FfiConverterOptionalULong.write(value.maxFileSize, buf)
    }
}
