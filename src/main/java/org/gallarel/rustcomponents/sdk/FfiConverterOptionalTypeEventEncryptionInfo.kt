/*
 * Carries an optional EventEncryptionInfo through the buffer by prefixing a presence byte; read
 * consumes that byte first, so the buffer position must sit on the tag when read is called.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEventEncryptionInfo: FfiConverterRustBuffer<EventEncryptionInfo?> {
    override fun read(buf: ByteBuffer): EventEncryptionInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEventEncryptionInfo.read(buf)
    }

    override fun allocationSize(value: EventEncryptionInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEventEncryptionInfo.allocationSize(value)
        }
    }

    override fun write(value: EventEncryptionInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Writing 1 and then the inner value keeps the layout read expects.
            buf.put(1)
            FfiConverterTypeEventEncryptionInfo.write(value, buf)
        }
    }
}
