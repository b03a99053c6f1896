package org.gallarel.rustcomponents.sdk.crypto

/**
 * The salt and rounds that turned a passphrase into a backup key.
 */
data class PassphraseInfo (
    var `privateKeySalt`: kotlin.String, 
    var `privateKeyIterations`: kotlin.Int
) {
    companion object
}
