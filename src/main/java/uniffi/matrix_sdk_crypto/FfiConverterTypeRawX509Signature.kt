/*
 * Serializes RawX509Signature as three consecutive fields: signature bytes, then the certificate
 * chain string, then the signature scheme, each handled by its own converter.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeRawX509Signature: FfiConverterRustBuffer<RawX509Signature> {
    override fun read(buf: ByteBuffer): RawX509Signature {
        return RawX509Signature(
            FfiConverterByteArray.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeX509SignatureScheme.read(buf),
        )
    }

    /**
     * The total size is the sum of the three field sizes, matching what write puts in the buffer.
     */
    override fun allocationSize(value: RawX509Signature) = (
            FfiConverterByteArray.allocationSize(value.signatureBytes) +
            FfiConverterString.allocationSize(value.certificateChain) +
            FfiConverterTypeX509SignatureScheme.allocationSize(value.signatureScheme)
    )

    /**
     * The field order must match read, because the buffer holds no field tags.
     */
    override fun write(value: RawX509Signature, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.signatureBytes, buf)
        FfiConverterString.write(value.certificateChain, buf)
        FfiConverterTypeX509SignatureScheme.write(value.signatureScheme, buf)
    }
}
