/*
 * Serializes StickyEvent as five fields written back to back with no tag or separator: key,
 * eventId, expiresAtMs, eventJson and an optional encryptionInfo. Because nothing marks field
 * boundaries, read, allocationSize and write must keep the same field order.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStickyEvent : FfiConverterRustBuffer<StickyEvent> {
    /**
     * The named arguments are evaluated in written order, so each field is read from the buffer in
     * sequence.
     */
    override fun read(buf: ByteBuffer): StickyEvent {
        return StickyEvent(
            key = FfiConverterTypeStickyKey.read(buf),
            eventId = FfiConverterString.read(buf),
            expiresAtMs = FfiConverterULong.read(buf),
            eventJson = FfiConverterString.read(buf),
            encryptionInfo = FfiConverterOptionalTypeEventEncryptionInfo.read(buf),
        )
    }

    /**
     * The size is the sum of each field converter's size, with no extra header bytes.
     */
    override fun allocationSize(value: StickyEvent) = (
        FfiConverterTypeStickyKey.allocationSize(value.key) +
            FfiConverterString.allocationSize(value.eventId) +
            FfiConverterULong.allocationSize(value.expiresAtMs) +
            FfiConverterString.allocationSize(value.eventJson) +
            FfiConverterOptionalTypeEventEncryptionInfo.allocationSize(value.encryptionInfo)
    )

    override fun write(
        value: StickyEvent,
        buf: ByteBuffer,
    ) {
        FfiConverterTypeStickyKey.write(value.key, buf)
        FfiConverterString.write(value.eventId, buf)
        FfiConverterULong.write(value.expiresAtMs, buf)
        FfiConverterString.write(value.eventJson, buf)
        FfiConverterOptionalTypeEventEncryptionInfo.write(value.encryptionInfo, buf)
    }
}
