/*
 * Serializes ListThreadsOptions field by field: the include-threads setting, then the optional
 * from string, then the optional limit. read and write walk the fields in this same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeListThreadsOptions: FfiConverterRustBuffer<ListThreadsOptions> {
    override fun read(buf: ByteBuffer): ListThreadsOptions {
        return ListThreadsOptions(
            includeThreads = FfiConverterTypeIncludeThreads.read(buf),
            from = FfiConverterOptionalString.read(buf),
            limit = FfiConverterOptionalULong.read(buf),
        )
    }

    /**
     * Adds the three field sizes. The optional converters decide how many bytes a null from or a
     * null limit takes.
     */
    override fun allocationSize(value: ListThreadsOptions) = (
            FfiConverterTypeIncludeThreads.allocationSize(value.includeThreads) +
            FfiConverterOptionalString.allocationSize(value.from) +
            FfiConverterOptionalULong.allocationSize(value.limit)
    )

    /**
     * Must follow read's order, because from and limit are both optional and the bytes carry no
     * marker of which field they belong to.
     */
    override fun write(value: ListThreadsOptions, buf: ByteBuffer) {
        FfiConverterTypeIncludeThreads.write(value.includeThreads, buf)
        FfiConverterOptionalString.write(value.from, buf)
        FfiConverterOptionalULong.write(value.limit, buf)
    }
}
