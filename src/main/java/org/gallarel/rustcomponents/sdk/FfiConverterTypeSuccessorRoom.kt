/*
 * Serializes SuccessorRoom to and from a ByteBuffer as a room id string followed by an optional
 * reason string, sizing buffers by summing both encoded fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSuccessorRoom: FfiConverterRustBuffer<SuccessorRoom> {
    override fun read(buf: ByteBuffer): SuccessorRoom {
        return SuccessorRoom(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: SuccessorRoom) = (
            FfiConverterString.allocationSize(value.`roomId`) +
            FfiConverterOptionalString.allocationSize(value.`reason`)
    )

    /**
     * Field order must match read, because the buffer carries no field tags and swapped writes
     * would misparse.
     */
    override fun write(value: SuccessorRoom, buf: ByteBuffer) {
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterOptionalString.write(value.`reason`, buf)
    }
}
