/*
 * Passes SyncService objects as one Long handle: lower and write emit the value from
 * uniffiCloneHandle, and lift and read wrap an incoming handle in a new SyncService.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSyncService: FfiConverter<SyncService, Long> {
    override fun lower(value: SyncService): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SyncService {
        return SyncService(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SyncService {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SyncService) = 8UL

    override fun write(value: SyncService, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
