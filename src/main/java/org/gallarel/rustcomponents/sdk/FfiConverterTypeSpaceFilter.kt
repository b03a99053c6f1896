/*
 * Serializes a SpaceFilter as its three fields written one after another: the space room, then the
 * UByte level, then the descendant strings. No tag is written. allocationSize adds up the sizes of
 * the same three fields, so it matches what write puts in the buffer.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSpaceFilter : FfiConverterRustBuffer<SpaceFilter> {
    override fun read(buf: ByteBuffer): SpaceFilter {
        return SpaceFilter(
            spaceRoom = FfiConverterTypeSpaceRoom.read(buf),
            level = FfiConverterUByte.read(buf),
            descendants = FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: SpaceFilter) = (
            FfiConverterTypeSpaceRoom.allocationSize(value.spaceRoom)
            + FfiConverterUByte.allocationSize(value.level)
            + FfiConverterSequenceString.allocationSize(value.descendants)
    )

    /**
     * Must keep read's field order, since no field names or tags are written and position alone
     * identifies each field.
     */
    override fun write(value: SpaceFilter, buf: ByteBuffer)  {
        FfiConverterTypeSpaceRoom.write(value.spaceRoom, buf)
        FfiConverterUByte.write(value.level, buf)
        FfiConverterSequenceString.write(value.descendants, buf)
    }
}
