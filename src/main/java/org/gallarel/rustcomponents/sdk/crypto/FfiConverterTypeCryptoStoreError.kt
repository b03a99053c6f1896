/*
 * Maps CryptoStoreException variants to and from a ByteBuffer by a 4-byte integer tag. read takes
 * the tag and, for tags 1 through 7, builds the matching variant from one string read right after
 * it. write emits only the tag, and allocationSize reports the 4 bytes of that single Int. The tag
 * numbers in read and write must stay paired, since the tag alone identifies the variant.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeCryptoStoreError : FfiConverterRustBuffer<CryptoStoreException> {
    override fun read(buf: ByteBuffer): CryptoStoreException {
        
            // For example, tag 3 followed by a string yields an OlmException carrying that string.
            // Any tag outside 1..7 throws a RuntimeException instead of returning a value.
            return when(buf.getInt()) {
            1 -> CryptoStoreException.OpenStore(
                FfiConverterString.read(buf),
                )
            2 -> CryptoStoreException.CryptoStore(
                FfiConverterString.read(buf),
                )
            3 -> CryptoStoreException.OlmException(
                FfiConverterString.read(buf),
                )
            4 -> CryptoStoreException.Serialization(
                FfiConverterString.read(buf),
                )
            5 -> CryptoStoreException.InvalidUserId(
                FfiConverterString.read(buf),
                )
            6 -> CryptoStoreException.Identifier(
                FfiConverterString.read(buf),
                )
            7 -> CryptoStoreException.DehydrationException(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    override fun allocationSize(value: CryptoStoreException): ULong {
        // This stays 4 for every variant, matching the single putInt that write performs.
        return 4UL
    }

    override fun write(value: CryptoStoreException, buf: ByteBuffer) {
        when(value) {
            is CryptoStoreException.OpenStore -> {
                buf.putInt(1)
                Unit
            }
            is CryptoStoreException.CryptoStore -> {
                buf.putInt(2)
                Unit
            }
            is CryptoStoreException.OlmException -> {
                buf.putInt(3)
                Unit
            }
            is CryptoStoreException.Serialization -> {
                buf.putInt(4)
                Unit
            }
            is CryptoStoreException.InvalidUserId -> {
                buf.putInt(5)
                Unit
            }
            is CryptoStoreException.Identifier -> {
                buf.putInt(6)
                Unit
            }
            is CryptoStoreException.DehydrationException -> {
                buf.putInt(7)
                Unit
            }
        }
    }
}
