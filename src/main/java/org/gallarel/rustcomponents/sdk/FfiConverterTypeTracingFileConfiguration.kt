/*
 * Converts TracingFileConfiguration to and from its byte layout in a ByteBuffer: path and file
 * prefix as strings, then an optional suffix and two optional unsigned longs. read, allocationSize
 * and write each walk the same five fields in the same order, with no tag or length of their own.
 * A change to one must be mirrored in the other two, or later fields will be decoded from the
 * wrong offsets.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTracingFileConfiguration: FfiConverterRustBuffer<TracingFileConfiguration> {
    override fun read(buf: ByteBuffer): TracingFileConfiguration {
        return TracingFileConfiguration(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterOptionalULong.read(buf),
        )
    }

    override fun allocationSize(value: TracingFileConfiguration) = (
            FfiConverterString.allocationSize(value.`path`) +
            FfiConverterString.allocationSize(value.`filePrefix`) +
            FfiConverterOptionalString.allocationSize(value.`fileSuffix`) +
            FfiConverterOptionalULong.allocationSize(value.`maxTotalSizeBytes`) +
            FfiConverterOptionalULong.allocationSize(value.`maxAgeSeconds`)
    )

    override fun write(value: TracingFileConfiguration, buf: ByteBuffer) {
        FfiConverterString.write(value.`path`, buf)
        FfiConverterString.write(value.`filePrefix`, buf)
        FfiConverterOptionalString.write(value.`fileSuffix`, buf)
        FfiConverterOptionalULong.write(value.`maxTotalSizeBytes`, buf)
        FfiConverterOptionalULong.write(value.`maxAgeSeconds`, buf)
    }
}
