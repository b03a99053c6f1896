/*
 * Encodes SyncResponseRoomsV2 as four consecutive string sequences in the order invited, joined,
 * left, knocked, and read, write and allocationSize all follow that order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeSyncResponseRoomsV2: FfiConverterRustBuffer<SyncResponseRoomsV2> {
    override fun read(buf: ByteBuffer): SyncResponseRoomsV2 {
        // Arguments are positional, so these reads rely on the constructor's parameter order
        // matching the written order, or lists land in the wrong field.
        return SyncResponseRoomsV2(
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * Total size is the sum of each sequence's own encoded size.
     */
    override fun allocationSize(value: SyncResponseRoomsV2) = (
            FfiConverterSequenceString.allocationSize(value.`invited`) +
            FfiConverterSequenceString.allocationSize(value.`joined`) +
            FfiConverterSequenceString.allocationSize(value.`left`) +
            FfiConverterSequenceString.allocationSize(value.`knocked`)
    )

    override fun write(value: SyncResponseRoomsV2, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.`invited`, buf)
        FfiConverterSequenceString.write(value.`joined`, buf)
        FfiConverterSequenceString.write(value.`left`, buf)
        FfiConverterSequenceString.write(value.`knocked`, buf)
    }
}
