/*
 * Maps a nullable SignatureUploadRequest to a tagged byte layout: one byte says whether a value
 * follows, then the request appears as FfiConverterTypeSignatureUploadRequest writes it.
 * allocationSize counts the same bytes that write emits.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterOptionalTypeSignatureUploadRequest : FfiConverterRustBuffer<SignatureUploadRequest?> {
    override fun read(buf: ByteBuffer): SignatureUploadRequest? {
        if (buf.get() == (0).toByte()) {
            return null
        }
        return FfiConverterTypeSignatureUploadRequest.read(buf)
    }

    override fun allocationSize(value: SignatureUploadRequest?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSignatureUploadRequest.allocationSize(value)
        }
    }

    override fun write(
        value: SignatureUploadRequest?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes before the payload because read checks it first.
            buf.put(1)
            FfiConverterTypeSignatureUploadRequest.write(value, buf)
        }
    }
}
