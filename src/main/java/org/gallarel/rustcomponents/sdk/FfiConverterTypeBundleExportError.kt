/*
 * Converts BundleExportException values to and from a byte buffer as a tagged union: a 4-byte Int
 * tag from 1 to 6 picks the variant, and that variant's fields follow. Four variants carry one
 * string message, while StoreEmpty and InvalidBackup carry nothing after the tag. read,
 * allocationSize and write must agree on tags and field order, so adding a variant means updating
 * all three.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer

object FfiConverterTypeBundleExportError : FfiConverterRustBuffer<BundleExportException> {
    override fun read(buf: ByteBuffer): BundleExportException {
        // Reading the tag moves the buffer forward by four bytes, and an unknown tag throws rather
        // than guessing a variant.
        return when(buf.int) {
            1 -> BundleExportException.OpenStoreException(
                FfiConverterString.read(buf),
                )
            2 -> BundleExportException.StoreException(
                FfiConverterString.read(buf),
                )
            3 -> BundleExportException.SecretException(
                FfiConverterString.read(buf),
                )
            // No fields follow tag 4, so nothing more is read.
            4 -> BundleExportException.StoreEmpty(
                )
            5 -> BundleExportException.Json(
                FfiConverterString.read(buf),
                )
            6 -> BundleExportException.InvalidBackup(
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For example, an OpenStoreException takes 4 bytes for the tag plus whatever the string
     * converter reports for msg, while StoreEmpty takes exactly 4.
     */
    override fun allocationSize(value: BundleExportException): ULong {
        // The Int that specifies the variant plus the size needed for all fields
        return when(value) {
            is BundleExportException.OpenStoreException -> (
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is BundleExportException.StoreException -> (
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is BundleExportException.SecretException -> (
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is BundleExportException.StoreEmpty -> (
                4UL
            )
            is BundleExportException.Json -> (
                4UL
                + FfiConverterString.allocationSize(value.msg)
            )
            is BundleExportException.InvalidBackup -> (
                4UL
            )
        }
    }

    override fun write(value: BundleExportException, buf: ByteBuffer) {
        // Each branch writes the tag that read maps back to this variant, then the message if
        // there is one.
        when(value) {
            is BundleExportException.OpenStoreException -> {
                buf.putInt(1)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is BundleExportException.StoreException -> {
                buf.putInt(2)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is BundleExportException.SecretException -> {
                buf.putInt(3)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is BundleExportException.StoreEmpty -> {
                buf.putInt(4)
                Unit
            }
            is BundleExportException.Json -> {
                buf.putInt(5)
                FfiConverterString.write(value.msg, buf)
                Unit
            }
            is BundleExportException.InvalidBackup -> {
                // Tag 6 is written alone, matching its 4-byte size.
                buf.putInt(6)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }

}
