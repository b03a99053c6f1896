package uniffi.matrix_sdk_crypto

/**
 * The outcome of checking one signature. Written as the 1-based ordinal.
 */
enum class SignatureState {
    MISSING,
    INVALID,
    VALID_BUT_NOT_TRUSTED,
    VALID_AND_TRUSTED;
    companion object
}
