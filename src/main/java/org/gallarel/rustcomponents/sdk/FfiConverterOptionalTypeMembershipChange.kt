/*
 * Reads and writes MembershipChange values that may be null, using one tag byte followed by the
 * FfiConverterTypeMembershipChange bytes when a value exists; the sizes it reports cover the tag
 * too.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMembershipChange: FfiConverterRustBuffer<MembershipChange?> {
    override fun read(buf: ByteBuffer): MembershipChange? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMembershipChange.read(buf)
    }

    override fun allocationSize(value: MembershipChange?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMembershipChange.allocationSize(value)
        }
    }

    override fun write(value: MembershipChange?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // 1 marks a value; read decodes only after seeing nonzero.
            buf.put(1)
            FfiConverterTypeMembershipChange.write(value, buf)
        }
    }
}
