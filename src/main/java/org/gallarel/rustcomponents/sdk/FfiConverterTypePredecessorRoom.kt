/*
 * Encodes a PredecessorRoom as roomId followed by lastEventId, both strings. read, allocationSize
 * and write keep that order, and a swap would decode without error into the wrong fields.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypePredecessorRoom: FfiConverterRustBuffer<PredecessorRoom> {
    override fun read(buf: ByteBuffer): PredecessorRoom {
        return PredecessorRoom(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: PredecessorRoom) = (
            FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterString.allocationSize(value.`lastEventId`)
    )

    override fun write(value: PredecessorRoom, buf: ByteBuffer) {
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterString.write(value.`lastEventId`, buf)
    }
}
