package uniffi.matrix_sdk_crypto

/**
 * How far the sending device must be trusted for its messages to be decrypted. Written as the
 * 1-based ordinal.
 */
enum class TrustRequirement {
    UNTRUSTED,
    CROSS_SIGNED;
    companion object
}
