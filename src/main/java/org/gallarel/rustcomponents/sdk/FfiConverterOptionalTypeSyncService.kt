/*
 * Maps SyncService? to a tagged byte layout: one flag byte, then, if the flag is set, whatever
 * FfiConverterTypeSyncService writes for the value.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSyncService : FfiConverterRustBuffer<SyncService?> {
    override fun read(buf: ByteBuffer): SyncService? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSyncService.read(buf)
    }

    override fun allocationSize(value: SyncService?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSyncService.allocationSize(value)
        }
    }

    override fun write(
        value: SyncService?,
        buf: ByteBuffer,
    ) {
        // Writing 0 here and 1 below keeps the output in step with read, which returns null only
        // for a zero flag.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSyncService.write(value, buf)
        }
    }
}
