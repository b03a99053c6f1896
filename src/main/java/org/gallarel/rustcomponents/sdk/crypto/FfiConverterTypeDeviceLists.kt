/*
 * Encodes a DeviceLists record as its changed string sequence followed by its left sequence, and
 * decodes it in that same order; allocationSize is the sum of the two sizes.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

object FfiConverterTypeDeviceLists: FfiConverterRustBuffer<DeviceLists> {
    override fun read(buf: ByteBuffer): DeviceLists {
        return DeviceLists(
            changed = FfiConverterSequenceString.read(buf),
            left = FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: DeviceLists): ULong {
                return (FfiConverterSequenceString.allocationSize(value.changed) +
                FfiConverterSequenceString.allocationSize(value.left))
    }

    override fun write(value: DeviceLists, buf: ByteBuffer) {
                // changed goes first to match read.
                FfiConverterSequenceString.write(value.changed, buf)
                FfiConverterSequenceString.write(value.left, buf)
    }
}
