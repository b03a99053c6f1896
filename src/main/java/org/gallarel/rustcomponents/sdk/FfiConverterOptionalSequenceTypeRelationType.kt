/*
 * Reads and writes an optional list of RelationType: a single tag byte marks absence or presence,
 * and a present list follows in FfiConverterSequenceTypeRelationType's format.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeRelationType: FfiConverterRustBuffer<List<RelationType>?> {
    override fun read(buf: ByteBuffer): List<RelationType>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeRelationType.read(buf)
    }

    /**
     * A null costs one byte, the tag, while an empty list costs the tag plus whatever the sequence
     * converter reports for it.
     */
    override fun allocationSize(value: List<RelationType>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeRelationType.allocationSize(value)
        }
    }

    override fun write(value: List<RelationType>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeRelationType.write(value, buf)
        }
    }
}
