package org.gallarel.rustcomponents.sdk

/**
 * A one-time key that the server already held under other content.
 */
data class DuplicateOneTimeKeyErrorMessage (
    var `oldKey`: String,
    var `newKey`: String
) {
    companion object
}
