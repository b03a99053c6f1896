/*
 * Converts TagInfo by delegating read, write and size entirely to the optional-Double converter,
 * since order is its only field.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeTagInfo: FfiConverterRustBuffer<TagInfo> {
    override fun read(buf: ByteBuffer): TagInfo {
        return TagInfo(
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: TagInfo) = (
            FfiConverterOptionalDouble.allocationSize(value.`order`)
    )

    override fun write(value: TagInfo, buf: ByteBuffer) {
            FfiConverterOptionalDouble.write(value.`order`, buf)
    }
}
