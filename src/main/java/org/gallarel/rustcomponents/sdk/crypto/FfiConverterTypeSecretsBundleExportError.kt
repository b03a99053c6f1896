package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSecretsBundleExportError : FfiConverterRustBuffer<SecretsBundleExportException> {
    override fun read(buf: ByteBuffer): SecretsBundleExportException {
        // Tags run from 1 to 4, and only CryptoStore and Serialization carry a payload. Any other
        // tag throws rather than guessing a variant.
        return when(buf.getInt()) {
            1 -> SecretsBundleExportException.CryptoStore(
                FfiConverterTypeCryptoStoreError.read(buf),
                )
            // These two variants have no fields, so nothing more is read from the buffer.
            2 -> SecretsBundleExportException.MissingCrossSigningKeys()
            3 -> SecretsBundleExportException.MissingBackupVersion()
            4 -> SecretsBundleExportException.Serialization(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * Sizes must match what write emits. For example, MissingBackupVersion needs 4 bytes, and
     * Serialization needs 4 plus the string's encoded size.
     */
    override fun allocationSize(value: SecretsBundleExportException) = when(value) {
        is SecretsBundleExportException.CryptoStore -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterTypeCryptoStoreError.allocationSize(value.v1)
                )
        }
        is SecretsBundleExportException.MissingCrossSigningKeys -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SecretsBundleExportException.MissingBackupVersion -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is SecretsBundleExportException.Serialization -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.error)
                )
        }
    }

    /**
     * Tag numbers must stay in step with read. The nested CryptoStore error is written after the
     * tag by its own converter.
     */
    override fun write(value: SecretsBundleExportException, buf: ByteBuffer) {
        when(value) {
            is SecretsBundleExportException.CryptoStore -> {
                buf.putInt(1)
                FfiConverterTypeCryptoStoreError.write(value.v1, buf)
                Unit
            }
            is SecretsBundleExportException.MissingCrossSigningKeys -> {
                buf.putInt(2)
                Unit
            }
            is SecretsBundleExportException.MissingBackupVersion -> {
                buf.putInt(3)
                Unit
            }
            is SecretsBundleExportException.Serialization -> {
                buf.putInt(4)
                FfiConverterString.write(value.error, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
