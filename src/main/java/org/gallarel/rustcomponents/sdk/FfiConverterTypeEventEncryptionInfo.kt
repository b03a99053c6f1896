/*
 * Serializes an EventEncryptionInfo as the sender string followed by an optional senderDevice,
 * with no tag. read, allocationSize and write all keep that order, so the buffer holds exactly
 * those two fields back to back.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEventEncryptionInfo: FfiConverterRustBuffer<EventEncryptionInfo> {
    override fun read(buf: ByteBuffer): EventEncryptionInfo {
        return EventEncryptionInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: EventEncryptionInfo) = (
            FfiConverterString.allocationSize(value.`sender`)
            + FfiConverterOptionalString.allocationSize(value.`senderDevice`)
    )

    override fun write(value: EventEncryptionInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`sender`, buf)
        FfiConverterOptionalString.write(value.`senderDevice`, buf)
    }
}
