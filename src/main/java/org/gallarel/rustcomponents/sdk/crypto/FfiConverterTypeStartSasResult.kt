/*
 * Converts a StartSasResult to and from a ByteBuffer as its sas value followed by its outgoing
 * verification request, each handled by that type's own converter.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

internal object FfiConverterTypeStartSasResult: FfiConverterRustBuffer<StartSasResult> {
    override fun read(buf: ByteBuffer): StartSasResult {
        return StartSasResult(
            sas = FfiConverterTypeSas.read(buf),
            request = FfiConverterTypeOutgoingVerificationRequest.read(buf),
        )
    }

    /**
     * The total size is the sas part plus the request part, matching the two writes below.
     */
    override fun allocationSize(value: StartSasResult) = (
            FfiConverterTypeSas.allocationSize(value.sas) +
            FfiConverterTypeOutgoingVerificationRequest.allocationSize(value.request)
    )

    override fun write(value: StartSasResult, buf: ByteBuffer) {
            FfiConverterTypeSas.write(value.sas, buf)
            FfiConverterTypeOutgoingVerificationRequest.write(value.request, buf)
    }
}
