/*
 * Passes SyncServiceBuilder objects as one Long handle: read takes the next 8 bytes through lift,
 * and write puts the handle from lower, so both directions share one fixed 8-byte form.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSyncServiceBuilder: FfiConverter<SyncServiceBuilder, Long> {
    override fun lower(value: SyncServiceBuilder): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): SyncServiceBuilder {
        return SyncServiceBuilder(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): SyncServiceBuilder {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: SyncServiceBuilder) = 8UL

    override fun write(value: SyncServiceBuilder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
