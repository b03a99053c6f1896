package org.gallarel.rustcomponents.sdk

/**
 * How a key is derived from a passphrase.
 */
enum class KeyDerivationAlgorithm {
    PBKDF2;

    companion object
}
