/*
 * Converts a SignatureVerification to and from a ByteBuffer as four consecutive fields: two
 * signature states, a map of other devices' signature states, and the trusted flag. The
 * signature-state converter comes from the uniffi.matrix_sdk_crypto package and handles both of
 * the first two fields. Only their position tells deviceSignature apart from
 * userIdentitySignature.
 */
package org.gallarel.rustcomponents.sdk.crypto

import java.nio.ByteBuffer

import uniffi.matrix_sdk_crypto.FfiConverterTypeSignatureState

internal object FfiConverterTypeSignatureVerification: FfiConverterRustBuffer<SignatureVerification> {
    override fun read(buf: ByteBuffer): SignatureVerification {
        return SignatureVerification(
            deviceSignature = FfiConverterTypeSignatureState.read(buf),
            userIdentitySignature = FfiConverterTypeSignatureState.read(buf),
            otherDevicesSignatures = FfiConverterMapStringTypeSignatureState.read(buf),
            trusted = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: SignatureVerification) = (
            FfiConverterTypeSignatureState.allocationSize(value.deviceSignature) +
            FfiConverterTypeSignatureState.allocationSize(value.userIdentitySignature) +
            FfiConverterMapStringTypeSignatureState.allocationSize(value.otherDevicesSignatures) +
            FfiConverterBoolean.allocationSize(value.trusted)
    )

    /**
     * Uses the same field order as read. Swapping the first two lines would not fail, but it would
     * silently swap the two states.
     */
    override fun write(value: SignatureVerification, buf: ByteBuffer) {
            FfiConverterTypeSignatureState.write(value.deviceSignature, buf)
            FfiConverterTypeSignatureState.write(value.userIdentitySignature, buf)
            FfiConverterMapStringTypeSignatureState.write(value.otherDevicesSignatures, buf)
            FfiConverterBoolean.write(value.trusted, buf)
    }
}
