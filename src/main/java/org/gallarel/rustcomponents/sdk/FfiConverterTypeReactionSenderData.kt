/*
 * Encodes ReactionSenderData as the senderId string followed by the timestamp ULong. read,
 * allocationSize and write all keep that order, so the bytes of one field are never read as the
 * other.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeReactionSenderData: FfiConverterRustBuffer<ReactionSenderData> {
    override fun read(buf: ByteBuffer): ReactionSenderData {
        return ReactionSenderData(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: ReactionSenderData) = (
            FfiConverterString.allocationSize(value.`senderId`)
            + FfiConverterULong.allocationSize(value.`timestamp`)
    )

    override fun write(value: ReactionSenderData, buf: ByteBuffer) {
        FfiConverterString.write(value.`senderId`, buf)
        FfiConverterULong.write(value.`timestamp`, buf)
    }
}
