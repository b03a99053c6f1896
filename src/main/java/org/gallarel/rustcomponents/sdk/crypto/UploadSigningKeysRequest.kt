/*
 * Holds the master, self-signing and user-signing keys to upload, each as a string.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class UploadSigningKeysRequest (
    var `masterKey`: kotlin.String, 
    var `selfSigningKey`: kotlin.String, 
    var `userSigningKey`: kotlin.String
) {
    companion object
}
