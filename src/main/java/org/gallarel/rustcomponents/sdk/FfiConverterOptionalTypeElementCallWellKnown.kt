/*
 * Encodes a nullable ElementCallWellKnown as a one-byte presence tag. A null value is written as 0
 * alone, and a present value as 1 followed by the record's own encoding.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeElementCallWellKnown: FfiConverterRustBuffer<ElementCallWellKnown?> {
    override fun read(buf: ByteBuffer): ElementCallWellKnown? {
        // Any nonzero tag counts as present, not only 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeElementCallWellKnown.read(buf)
    }

    override fun allocationSize(value: ElementCallWellKnown?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a record needing 20 bytes takes 21 once its tag is added.
            return 1UL + FfiConverterTypeElementCallWellKnown.allocationSize(value)
        }
    }

    override fun write(value: ElementCallWellKnown?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeElementCallWellKnown.write(value, buf)
        }
    }
}
