package org.gallarel.rustcomponents.sdk.crypto

/**
 * Holds the body of a signature upload request as one string.
 */
data class SignatureUploadRequest (
    var body: kotlin.String
) {
    companion object
}
