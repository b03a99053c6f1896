/*
 * Serializes an UploadSigningKeysRequest as three strings in a fixed order: masterKey,
 * selfSigningKey, then userSigningKey. FfiConverterString handles each string.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeUploadSigningKeysRequest : FfiConverterRustBuffer<UploadSigningKeysRequest> {
    override fun read(buf: ByteBuffer): UploadSigningKeysRequest {
        return UploadSigningKeysRequest(
            masterKey = FfiConverterString.read(buf),
            selfSigningKey = FfiConverterString.read(buf),
            userSigningKey = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: UploadSigningKeysRequest) = (
            FfiConverterString.allocationSize(value.`masterKey`) +
            FfiConverterString.allocationSize(value.`selfSigningKey`) +
            FfiConverterString.allocationSize(value.`userSigningKey`)
            )

    /**
     * This order must match read. All three fields are strings, so swapping two writes would make
     * read fill the wrong keys without raising any error.
     */
    override fun write(value: UploadSigningKeysRequest, buf: ByteBuffer) {
            FfiConverterString.write(value.`masterKey`, buf)
            FfiConverterString.write(value.`selfSigningKey`, buf)
            FfiConverterString.write(value.`userSigningKey`, buf)
    }
}
