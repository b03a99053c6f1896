/*
 * Converts SecretImportException values to and from a buffer, tagging each variant with an Int: 1
 * for CryptoStore and 2 for Import.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeSecretImportError : FfiConverterRustBuffer<SecretImportException> {
    override fun read(buf: ByteBuffer): SecretImportException {
        // The tag is read first, and each known variant then reads one string as its payload. Any
        // other tag throws a RuntimeException.
        return when(buf.getInt()) {
            1 -> SecretImportException.CryptoStore(
                FfiConverterString.read(buf),
                )
            2 -> SecretImportException.Import(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    // Only the Int that specifies the variant is written
    override fun allocationSize(value: SecretImportException) = 4UL

    override fun write(value: SecretImportException, buf: ByteBuffer) {
        // The numbers written here must match the tags that read expects.
        when(value) {
            is SecretImportException.CryptoStore -> {
                buf.putInt(1)
                Unit
            }
            is SecretImportException.Import -> {
                buf.putInt(2)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
