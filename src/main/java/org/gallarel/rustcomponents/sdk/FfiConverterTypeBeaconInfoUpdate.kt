/*
 * Encodes a BeaconInfoUpdate as roomId, eventId, then the live flag, each handled by its own
 * converter. Its byte size is just the sum of the field sizes, with no leading tag.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeBeaconInfoUpdate: FfiConverterRustBuffer<BeaconInfoUpdate> {
    override fun read(buf: ByteBuffer): BeaconInfoUpdate {
        return BeaconInfoUpdate(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: BeaconInfoUpdate) = (
            FfiConverterString.allocationSize(value.roomId)
            + FfiConverterString.allocationSize(value.eventId)
            + FfiConverterBoolean.allocationSize(value.live)
    )

    /**
     * The field order here must match read exactly.
     */
    override fun write(value: BeaconInfoUpdate, buf: ByteBuffer) {
        FfiConverterString.write(value.roomId, buf)
        FfiConverterString.write(value.eventId, buf)
        FfiConverterBoolean.write(value.live, buf)
    }
}
