/*
 * Encodes a nullable SlidingSyncView as one tag byte, 0 for null and 1 for present, followed by
 * FfiConverterTypeSlidingSyncView's encoding when present.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeSlidingSyncView : FfiConverterRustBuffer<SlidingSyncView?> {

    override fun read(buf: ByteBuffer): SlidingSyncView? {
        // Any nonzero tag counts as present, and the tag is consumed before the pointer is read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSlidingSyncView.read(buf)
    }

    override fun allocationSize(value: SlidingSyncView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a present value takes 1 + 8 = 9 bytes.
            return 1UL + FfiConverterTypeSlidingSyncView.allocationSize(value)
        }
    }

    override fun write(value: SlidingSyncView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSlidingSyncView.write(value, buf)
        }
    }
}
