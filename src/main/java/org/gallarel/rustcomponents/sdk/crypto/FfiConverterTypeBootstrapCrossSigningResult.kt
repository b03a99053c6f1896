/*
 * Serializes a BootstrapCrossSigningResult to and from a ByteBuffer by handing each of its three
 * fields to that field's own converter. read, allocationSize and write all visit the fields in one
 * order: the optional upload-keys request, then the signing-keys upload request, then the
 * signature upload request. That order is the wire layout, so reordering one method without the
 * others misaligns the buffer.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

public object FfiConverterTypeBootstrapCrossSigningResult: FfiConverterRustBuffer<BootstrapCrossSigningResult> {
    override fun read(buf: ByteBuffer): BootstrapCrossSigningResult {
        return BootstrapCrossSigningResult(
            FfiConverterOptionalTypeRequest.read(buf),
            FfiConverterTypeUploadSigningKeysRequest.read(buf),
            FfiConverterTypeSignatureUploadRequest.read(buf),
        )
    }

    /**
     * The size is the plain sum of the three field sizes, taken field by field in the same order
     * that write uses.
     */
    override fun allocationSize(value: BootstrapCrossSigningResult): ULong = (
            FfiConverterOptionalTypeRequest.allocationSize(value.`uploadKeysRequest`) +
                    FfiConverterTypeUploadSigningKeysRequest.allocationSize(value.`uploadSigningKeysRequest`) +
                    FfiConverterTypeSignatureUploadRequest.allocationSize(value.`uploadSignatureRequest`)
            )

    override fun write(value: BootstrapCrossSigningResult, buf: ByteBuffer) {
        FfiConverterOptionalTypeRequest.write(value.`uploadKeysRequest`, buf)
        FfiConverterTypeUploadSigningKeysRequest.write(value.`uploadSigningKeysRequest`, buf)
        FfiConverterTypeSignatureUploadRequest.write(value.`uploadSignatureRequest`, buf)
    }
}
