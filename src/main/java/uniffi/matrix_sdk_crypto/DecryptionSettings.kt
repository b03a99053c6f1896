package uniffi.matrix_sdk_crypto

/**
 * Settings applied when decrypting room events.
 */
data class DecryptionSettings (
    var `senderDeviceTrustRequirement`: TrustRequirement
) {
    companion object
}
