/*
 * Serializes StickyKey as three consecutive strings: sender, eventType and stickyKey. There is no
 * tag or length prefix beyond what FfiConverterString itself emits.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeStickyKey : FfiConverterRustBuffer<StickyKey> {
    override fun read(buf: ByteBuffer): StickyKey {
        return StickyKey(
            sender = FfiConverterString.read(buf),
            eventType = FfiConverterString.read(buf),
            stickyKey = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: StickyKey) = (
        FfiConverterString.allocationSize(value.sender) +
            FfiConverterString.allocationSize(value.eventType) +
            FfiConverterString.allocationSize(value.stickyKey)
    )

    /**
     * Field order must match read exactly; reordering would silently swap the strings, since all
     * three have the same type.
     */
    override fun write(value: StickyKey, buf: ByteBuffer) {
        FfiConverterString.write(value.sender, buf)
        FfiConverterString.write(value.eventType, buf)
        FfiConverterString.write(value.stickyKey, buf)
    }
}
