/*
 * Serializes LiveLocationContent as six fields in a fixed order: isLive, ts, the nullable
 * description, timeoutMs, assetType, and the locations sequence. read, allocationSize and write
 * all list the fields in that order. ts and timeoutMs both use the ULong converter, so swapping
 * their positions in only one method would decode without error but exchange the two values.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLiveLocationContent: FfiConverterRustBuffer<LiveLocationContent> {
    override fun read(buf: ByteBuffer): LiveLocationContent {
        return LiveLocationContent(
            isLive = FfiConverterBoolean.read(buf),
            ts = FfiConverterULong.read(buf),
            description = FfiConverterOptionalString.read(buf),
            timeoutMs = FfiConverterULong.read(buf),
            assetType = FfiConverterTypeAssetType.read(buf),
            locations = FfiConverterSequenceTypeBeaconInfo.read(buf),
        )
    }

    /**
     * The total is the sum of the six field sizes. The locations part is whatever the BeaconInfo
     * sequence converter reports for the list it is given.
     */
    override fun allocationSize(value: LiveLocationContent) = (
            FfiConverterBoolean.allocationSize(value.isLive) +
            FfiConverterULong.allocationSize(value.ts) +
            FfiConverterOptionalString.allocationSize(value.description) +
            FfiConverterULong.allocationSize(value.timeoutMs) +
            FfiConverterTypeAssetType.allocationSize(value.assetType) +
            FfiConverterSequenceTypeBeaconInfo.allocationSize(value.locations)
    )

    /**
     * Writes locations last, so read reaches the sequence only after consuming the five
     * fixed-order fields before it.
     */
    override fun write(value: LiveLocationContent, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.isLive, buf)
        FfiConverterULong.write(value.ts, buf)
        FfiConverterOptionalString.write(value.description, buf)
        FfiConverterULong.write(value.timeoutMs, buf)
        FfiConverterTypeAssetType.write(value.assetType, buf)
        FfiConverterSequenceTypeBeaconInfo.write(value.locations, buf)
    }
}
