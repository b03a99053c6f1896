/*
 * Converts SyncResponseV2 records to and from a ByteBuffer by handing each field to its own
 * converter, with nextBatch as a string first and rooms second.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSyncResponseV2: FfiConverterRustBuffer<SyncResponseV2> {
    override fun read(buf: ByteBuffer): SyncResponseV2 {
        return SyncResponseV2(
            FfiConverterString.read(buf),
            FfiConverterTypeSyncResponseRoomsV2.read(buf),
        )
    }

    override fun allocationSize(value: SyncResponseV2) = (
            FfiConverterString.allocationSize(value.`nextBatch`) +
            FfiConverterTypeSyncResponseRoomsV2.allocationSize(value.`rooms`)
    )

    /**
     * The field order here must match read, or rooms would be decoded from the string's bytes.
     */
    override fun write(value: SyncResponseV2, buf: ByteBuffer) {
            FfiConverterString.write(value.`nextBatch`, buf)
            FfiConverterTypeSyncResponseRoomsV2.write(value.`rooms`, buf)
    }
}
