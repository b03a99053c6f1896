/*
 * Encodes UploadSource as a 4-byte tag, 1 for File and 2 for Data, followed by that variant's
 * fields. File carries only a filename, while Data carries a byte array and then a filename. The
 * Data branches of read, allocationSize and write must therefore keep the bytes before the
 * filename.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeUploadSource: FfiConverterRustBuffer<UploadSource> {
    override fun read(buf: ByteBuffer): UploadSource {
        return when(buf.getInt()) {
            1 -> UploadSource.File(FfiConverterString.read(buf),
                )
            // Tag 2 reads the byte array before the filename, and any tag other than 1 or 2
            // throws.
            2 -> UploadSource.Data(FfiConverterByteArray.read(buf),
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: UploadSource) = when(value) {
        is UploadSource.File -> 4UL + FfiConverterString.allocationSize(value.`filename`)
        is UploadSource.Data -> 4UL + FfiConverterByteArray.allocationSize(value.`bytes`) +
                FfiConverterString.allocationSize(value.`filename`)
    }

    override fun write(value: UploadSource, buf: ByteBuffer) {
        when(value) {
            is UploadSource.File -> {
                buf.putInt(1)
                FfiConverterString.write(value.`filename`, buf)
                Unit
            }
            is UploadSource.Data -> {
                buf.putInt(2)
                FfiConverterByteArray.write(value.`bytes`, buf)
                FfiConverterString.write(value.`filename`, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
