/*
 * Encodes the EncryptionSystem variants as a four-byte discriminant from 1 to 3. Only SharedSecret
 * carries a payload after the discriminant, which is its secret string. The size, write and read
 * branches must use the same numbers and the same order.
 */
package uniffi.matrix_sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEncryptionSystem : FfiConverterRustBuffer<EncryptionSystem> {
    override fun read(buf: ByteBuffer): EncryptionSystem {
        // Discriminants start at 1. A value of 0, or any value above 3, ends in the exception
        // below instead of returning a variant.
        return when(buf.getInt()) {
            1 -> EncryptionSystem.Unencrypted
            2 -> EncryptionSystem.PerParticipantKeys
            3 -> EncryptionSystem.SharedSecret(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: EncryptionSystem): ULong {
        // Example: Unencrypted needs 4 bytes, while SharedSecret needs 4 bytes plus the encoded
        // size of its secret.
        return 4UL + when(value) {
            is EncryptionSystem.Unencrypted -> 0UL
            is EncryptionSystem.PerParticipantKeys -> 0UL
            is EncryptionSystem.SharedSecret -> FfiConverterString.allocationSize(value.secret)
        }
    }

    override fun write(value: EncryptionSystem, buf: ByteBuffer) {
        when(value) {
            is EncryptionSystem.Unencrypted -> {
                buf.putInt(1)
                Unit
            }
            is EncryptionSystem.PerParticipantKeys -> {
                buf.putInt(2)
                Unit
            }
            is EncryptionSystem.SharedSecret -> {
                // The discriminant is written before the secret, matching the order in which read
                // consumes them.
                buf.putInt(3)
                FfiConverterString.write(value.secret, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
