/*
 * Serializes a KnockRequest into a ByteBuffer and back by running each field's own converter in a
 * fixed order: three strings, then three optional strings, an optional ULong, a Boolean and the
 * actions. The buffer carries no field names or separators, so read, allocationSize and write must
 * list the fields in the same sequence.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeKnockRequest: FfiConverterRustBuffer<KnockRequest> {
    override fun read(buf: ByteBuffer): KnockRequest {
        // Arguments fill the constructor parameters by position. The three leading strings share a
        // type, so swapping two of them would still compile and would silently mix up eventId,
        // userId and roomId.
        return KnockRequest(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalULong.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeKnockRequestActions.read(buf),
        )
    }

    override fun allocationSize(value: KnockRequest) = (
            FfiConverterString.allocationSize(value.`eventId`)
            + FfiConverterString.allocationSize(value.`userId`)
            + FfiConverterString.allocationSize(value.`roomId`)
            + FfiConverterOptionalString.allocationSize(value.`displayName`)
            + FfiConverterOptionalString.allocationSize(value.`avatarUrl`)
            + FfiConverterOptionalString.allocationSize(value.`reason`)
            + FfiConverterOptionalULong.allocationSize(value.`timestamp`)
            + FfiConverterBoolean.allocationSize(value.`isSeen`)
            + FfiConverterTypeKnockRequestActions.allocationSize(value.`actions`)
    )

    /**
     * Mirrors the field order of read, so every later field starts where read expects it.
     */
    override fun write(value: KnockRequest, buf: ByteBuffer) {
        FfiConverterString.write(value.`eventId`, buf)
        FfiConverterString.write(value.`userId`, buf)
        FfiConverterString.write(value.`roomId`, buf)
        FfiConverterOptionalString.write(value.`displayName`, buf)
        FfiConverterOptionalString.write(value.`avatarUrl`, buf)
        FfiConverterOptionalString.write(value.`reason`, buf)
        FfiConverterOptionalULong.write(value.`timestamp`, buf)
        FfiConverterBoolean.write(value.`isSeen`, buf)
        FfiConverterTypeKnockRequestActions.write(value.`actions`, buf)
    }
}
