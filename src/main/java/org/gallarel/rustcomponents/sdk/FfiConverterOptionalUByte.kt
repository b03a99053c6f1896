/*
 * Stores a nullable UByte as a tag byte followed, if present, by the value written through
 * FfiConverterUByte; the size is 1 for null and 1 plus that converter's size otherwise.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalUByte: FfiConverterRustBuffer<kotlin.UByte?> {
    override fun read(buf: ByteBuffer): kotlin.UByte? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterUByte.read(buf)
    }

    override fun allocationSize(value: kotlin.UByte?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterUByte.allocationSize(value)
        }
    }

    override fun write(value: kotlin.UByte?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Tag 1 first, then the value through FfiConverterUByte.
            buf.put(1)
            FfiConverterUByte.write(value, buf)
        }
    }
}
