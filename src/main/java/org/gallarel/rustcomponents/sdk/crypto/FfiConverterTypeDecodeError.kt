/*
 * Maps DecodeException variants to and from a ByteBuffer by a 4-byte integer tag, where 1 is
 * Decode and 2 is CryptoStore. read follows the tag with one string for the variant and throws
 * RuntimeException on any other tag. write emits only the tag, so allocationSize is a constant 4.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDecodeError : FfiConverterRustBuffer<DecodeException> {
    override fun read(buf: ByteBuffer): DecodeException {
        
            return when(buf.getInt()) {
            1 -> DecodeException.Decode(
                FfiConverterString.read(buf),
                )
            2 -> DecodeException.CryptoStore(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: DecodeException): ULong {
        return 4UL
    }

    override fun write(value: DecodeException, buf: ByteBuffer) {
        when(value) {
            is DecodeException.Decode -> {
                buf.putInt(1)
                Unit
            }
            is DecodeException.CryptoStore -> {
                buf.putInt(2)
                Unit
            }
        }
    }
}
