package org.gallarel.rustcomponents.sdk

/**
 * Some configuration setup for log files.
 *
 * @param path The path where log files will be written.
 * @param filePrefix A filename prefix to be used when creating log files.
 * @param fileSuffix A filename suffix to be used when creating log files. Can be used with
 * [filePrefix] to have a file name that starts with a prefix, and finishes with a suffix.
 * @param maxTotalSizeBytes An optional maximum total size, in bytes, of the log files.
 * @param maxAgeSeconds An optional maximum age for created files.
 */
data class TracingFileConfiguration(
    var path: String, var filePrefix: String, var fileSuffix: String?, var maxTotalSizeBytes: ULong?, var maxAgeSeconds: ULong?
) {
    /**
     * All fields are var, so mutating an instance changes its equals and hashCode, breaking
     * lookups where it is a map key.
     */
    companion object
}
