package uniffi.matrix_sdk_crypto

/**
 * What a login QR code is for: logging this device in, or granting a login to another one.
 * Written as the 1-based ordinal.
 */
enum class QrCodeIntent {
    LOGIN,
    GRANT_LOGIN;
    companion object
}
