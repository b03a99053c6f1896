package org.gallarel.rustcomponents.sdk.crypto

/**
 * Receives the log lines of the native library.
 */
interface Logger {
    fun `log`(`logLine`: String)

    companion object
}
