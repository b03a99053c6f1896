package uniffi.matrix_sdk_base

/**
 * Limits of the media cache; null leaves a limit unset.
 */
data class MediaRetentionPolicy (
    var `maxCacheSize`: kotlin.ULong?,
    var `maxFileSize`: kotlin.ULong?
) {
    companion object
}
