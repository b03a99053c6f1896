/*
 * Converts a SignatureUploadRequest to and from a ByteBuffer by handing its single body string to
 * FfiConverterString for reading, sizing and writing, so the record's encoding is exactly that
 * string's encoding.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterTypeSignatureUploadRequest: FfiConverterRustBuffer<SignatureUploadRequest> {
    override fun read(buf: ByteBuffer): SignatureUploadRequest {
        return SignatureUploadRequest(
            body = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SignatureUploadRequest) = (
            FfiConverterString.allocationSize(value.body)
    )

    override fun write(value: SignatureUploadRequest, buf: ByteBuffer) {
            FfiConverterString.write(value.body, buf)
    }
}
