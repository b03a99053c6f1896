/*
 * Encodes a nullable List<Action> as a tag byte, 0 for null and 1 for a list, with
 * FfiConverterSequenceTypeAction's encoding after the 1.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeAction: FfiConverterRustBuffer<List<Action>?> {
    override fun read(buf: ByteBuffer): List<Action>? {
        // get() consumes the tag before delegating, so the sequence reader starts at the payload;
        // any nonzero tag reads as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeAction.read(buf)
    }

    override fun allocationSize(value: List<Action>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAction.allocationSize(value)
        }
    }

    override fun write(value: List<Action>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAction.write(value, buf)
        }
    }
}
