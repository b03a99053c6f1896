/*
 * Moves a nullable ProfileDetails through a byte buffer: a leading 0 stands for null, and a
 * leading 1 is followed by a ProfileDetails encoded by its own converter.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeProfileDetails: FfiConverterRustBuffer<ProfileDetails?> {
    override fun read(buf: ByteBuffer): ProfileDetails? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeProfileDetails.read(buf)
    }

    override fun allocationSize(value: ProfileDetails?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // This sum must match what write emits, or the buffer may be given the wrong size.
            return 1UL + FfiConverterTypeProfileDetails.allocationSize(value)
        }
    }

    override fun write(value: ProfileDetails?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeProfileDetails.write(value, buf)
        }
    }
}
