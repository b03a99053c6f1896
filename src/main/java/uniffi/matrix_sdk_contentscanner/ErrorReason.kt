package uniffi.matrix_sdk_contentscanner

/**
 * Why the content scanner refused a file: the request to it failed, the file could not be
 * decrypted for scanning, or the file was found not clean. FfiConverterTypeErrorReason writes the
 * 1-based ordinal, so the order is fixed.
 */
enum class ErrorReason {
    REQUEST_FAILED,
    DECRYPTION_FAILED,
    NOT_CLEAN;
    companion object
}
