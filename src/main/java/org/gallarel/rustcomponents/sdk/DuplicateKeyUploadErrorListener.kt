package org.gallarel.rustcomponents.sdk

/**
 * Hears when the server refuses a one-time key that it already holds.
 */
interface DuplicateKeyUploadErrorListener {
    fun `onDuplicateKeyUploadError`(`message`: DuplicateOneTimeKeyErrorMessage?)

    companion object
}
