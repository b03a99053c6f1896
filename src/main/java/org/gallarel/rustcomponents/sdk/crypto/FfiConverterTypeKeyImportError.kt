/*
 * Decodes a KeyImportException from a 4-byte variant tag (1 Export, 2 CryptoStore, 3 Json)
 * followed by a string message, and encodes one as that tag alone, which is why allocationSize is
 * a fixed 4.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

object FfiConverterTypeKeyImportError : FfiConverterRustBuffer<KeyImportException> {
    override fun read(buf: ByteBuffer): KeyImportException {
        // Any tag other than 1 to 3 throws before anything more is read.
        return when(buf.int) {
            1 -> KeyImportException.Export(
                FfiConverterString.read(buf),
            )
            2 -> KeyImportException.CryptoStore(
                FfiConverterString.read(buf),
            )
            3 -> KeyImportException.Json(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: KeyImportException) = 4UL

    override fun write(value: KeyImportException, buf: ByteBuffer) {
        when(value) {
            is KeyImportException.Export -> {
                buf.putInt(1)
            }
            is KeyImportException.CryptoStore -> {
                buf.putInt(2)
            }
            is KeyImportException.Json -> {
                buf.putInt(3)
            }
        }.let { /* makes the when an expression, so it must be exhaustive */ }
    }
}
