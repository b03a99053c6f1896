package uniffi.matrix_sdk

/**
 * When room keys are downloaded from the key backup. Written as the 1-based ordinal.
 */
enum class BackupDownloadStrategy {
    ONE_SHOT,
    AFTER_DECRYPTION_FAILURE,
    MANUAL;
    companion object
}
