/*
 * Encodes DecryptionSettings for a RustBuffer by handing its one field to the TrustRequirement
 * converter, so read, write and size all reduce to that enum.
 */
package uniffi.matrix_sdk_crypto

import java.nio.ByteBuffer

public object FfiConverterTypeDecryptionSettings: FfiConverterRustBuffer<DecryptionSettings> {
    override fun read(buf: ByteBuffer): DecryptionSettings {
        return DecryptionSettings(
            FfiConverterTypeTrustRequirement.read(buf),
        )
    }

    /**
     * Equals the single field's size, 4 bytes, because the whole struct is one TrustRequirement
     * value.
     */
    override fun allocationSize(value: DecryptionSettings) = (
            FfiConverterTypeTrustRequirement.allocationSize(value.senderDeviceTrustRequirement)
    )

    /**
     * Write order must match the argument order read passes to the constructor.
     */
    override fun write(value: DecryptionSettings, buf: ByteBuffer) {
        FfiConverterTypeTrustRequirement.write(value.senderDeviceTrustRequirement, buf)
    }
}
