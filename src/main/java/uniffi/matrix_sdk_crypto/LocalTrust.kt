package uniffi.matrix_sdk_crypto

/**
 * The trust that the local user set on a device by hand. Written as the 1-based ordinal.
 */
enum class LocalTrust {
    VERIFIED,
    BLACK_LISTED,
    IGNORED,
    UNSET;
    companion object
}
