/*
 * Converts SyncSettingsV2 records through a ByteBuffer as an optional timeoutMs followed by a
 * boolean fullState, each handled by its own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSyncSettingsV2: FfiConverterRustBuffer<SyncSettingsV2> {
    override fun read(buf: ByteBuffer): SyncSettingsV2 {
        return SyncSettingsV2(
            FfiConverterOptionalULong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: SyncSettingsV2) = (
            FfiConverterOptionalULong.allocationSize(value.`timeoutMs`) +
            FfiConverterBoolean.allocationSize(value.`fullState`)
    )

    /**
     * Writes fields in the order read consumes them. Swapping the two would misalign every byte
     * that follows.
     */
    override fun write(value: SyncSettingsV2, buf: ByteBuffer) {
            FfiConverterOptionalULong.write(value.`timeoutMs`, buf)
            FfiConverterBoolean.write(value.`fullState`, buf)
    }
}
