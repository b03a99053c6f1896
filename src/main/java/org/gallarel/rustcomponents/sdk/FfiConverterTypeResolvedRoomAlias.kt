/*
 * Serializes ResolvedRoomAlias as the roomId string followed by the servers list, delegating each
 * part to its converter; allocationSize adds the two sizes so a buffer can be reserved before
 * write fills it in the same order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeResolvedRoomAlias: FfiConverterRustBuffer<ResolvedRoomAlias> {
    override fun read(buf: ByteBuffer): ResolvedRoomAlias {
        return ResolvedRoomAlias(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: ResolvedRoomAlias) = (
            FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterSequenceString.allocationSize(value.`servers`)
    )

    override fun write(value: ResolvedRoomAlias, buf: ByteBuffer) {
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterSequenceString.write(value.`servers`, buf)
    }
}
