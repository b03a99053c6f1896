/*
 * Serialises an optional SlidingSyncObserver for buffer transfer as a presence byte followed by
 * the observer's own encoding. Reading, sizing and writing all hinge on that leading byte.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeSlidingSyncObserver: FfiConverterRustBuffer<SlidingSyncObserver?> {
    override fun read(buf: ByteBuffer): SlidingSyncObserver? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSlidingSyncObserver.read(buf)
    }

    override fun allocationSize(value: SlidingSyncObserver?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSlidingSyncObserver.allocationSize(value)
        }
    }

    override fun write(value: SlidingSyncObserver?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must be written before the payload, because read consumes it first to decide
            // whether anything follows.
            buf.put(1)
            FfiConverterTypeSlidingSyncObserver.write(value, buf)
        }
    }
}
