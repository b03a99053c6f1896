package uniffi.matrix_sdk_crypto

/**
 * The state a user's identity changed to. Written as the 1-based ordinal.
 */
enum class IdentityState {
    VERIFIED,
    UNVERIFIED,
    VERIFICATION_VIOLATION;
    companion object
}
