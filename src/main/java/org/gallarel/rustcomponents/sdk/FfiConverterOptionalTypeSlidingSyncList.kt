/*
 * Encodes a nullable SlidingSyncList as a tag byte, 0 for null or 1 for present, followed by the
 * list's own encoding when present, delegating that part to FfiConverterTypeSlidingSyncList.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeSlidingSyncList: FfiConverterRustBuffer<SlidingSyncList?> {
    override fun read(buf: ByteBuffer): SlidingSyncList? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSlidingSyncList.read(buf)
    }

    override fun allocationSize(value: SlidingSyncList?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, if the inner size is 8 this returns 9, one byte more for the tag.
            return 1UL + FfiConverterTypeSlidingSyncList.allocationSize(value)
        }
    }

    override fun write(value: SlidingSyncList?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSlidingSyncList.write(value, buf)
        }
    }
}
