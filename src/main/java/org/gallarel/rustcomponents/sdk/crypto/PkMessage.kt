package org.gallarel.rustcomponents.sdk.crypto

/**
 * A message encrypted to a backup public key.
 */
data class PkMessage (
    var `ciphertext`: kotlin.String, 
    var `mac`: kotlin.String, 
    var `ephemeralKey`: kotlin.String
) {
    companion object
}
