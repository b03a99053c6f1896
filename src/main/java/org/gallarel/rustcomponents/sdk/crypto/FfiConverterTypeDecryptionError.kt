package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

/**
 * Each error is encoded as a 4-byte Int variant index, starting at 1, followed by that variant's
 * fields.
 */
public object FfiConverterTypeDecryptionError: FfiConverterRustBuffer<DecryptionException> {
    @Suppress("UNCHECKED_CAST")
    override fun read(buf: ByteBuffer): DecryptionException =
        when(buf.getInt()) {
            1 -> DecryptionException.Serialization(
                FfiConverterString.read(buf),
            )
            2 -> DecryptionException.Identifier(
                FfiConverterString.read(buf),
            )
            3 -> DecryptionException.Megolm(
                FfiConverterString.read(buf),
            )
            // MissingRoomKey is the only variant with two fields: the message first, then the
            // optional withheld code.
            4 -> DecryptionException.MissingRoomKey(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
            )
            5 -> DecryptionException.Store(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }

    /**
     * Each branch must equal what write emits for the same variant, or the buffer will be sized
     * wrong.
     */
    override fun allocationSize(value: DecryptionException): ULong {
        return when (value) {
            is DecryptionException.Serialization -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL +
                (FfiConverterString.allocationSize(value.error))
            )
            is DecryptionException.Identifier -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL +
                (FfiConverterString.allocationSize(value.error))
            )
            is DecryptionException.Megolm -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL +
                (FfiConverterString.allocationSize(value.error))
            )
            is DecryptionException.MissingRoomKey -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL +
                (FfiConverterString.allocationSize(value.error) +
                FfiConverterOptionalString.allocationSize(value.withheldCode))
            )
            is DecryptionException.Store -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL +
                (FfiConverterString.allocationSize(value.error))
            )
        }
    }

    override fun write(value: DecryptionException, buf: ByteBuffer) {
        when(value) {
            is DecryptionException.Serialization -> {
                buf.putInt(1)
                Unit
                FfiConverterString.write(value.error, buf)
                Unit
            }
            is DecryptionException.Identifier -> {
                buf.putInt(2)
                Unit
                FfiConverterString.write(value.error, buf)
                Unit
            }
            is DecryptionException.Megolm -> {
                buf.putInt(3)
                Unit
                FfiConverterString.write(value.error, buf)
                Unit
            }
            is DecryptionException.MissingRoomKey -> {
                // The index and field order here must mirror read. Changing either the number or
                // the order breaks decoding on the other side.
                buf.putInt(4)
                Unit
                FfiConverterString.write(value.error, buf)
                FfiConverterOptionalString.write(value.withheldCode, buf)
                Unit
            }
            is DecryptionException.Store -> {
                buf.putInt(5)
                Unit
                FfiConverterString.write(value.error, buf)
                Unit
            }
        }
    }
}
