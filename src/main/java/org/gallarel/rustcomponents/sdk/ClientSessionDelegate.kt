package org.gallarel.rustcomponents.sdk

/**
 * Keeps sessions in the platform keychain.
 */
interface ClientSessionDelegate {
    fun `retrieveSessionFromKeychain`(`userId`: String): Session

    fun `saveSessionInKeychain`(`session`: Session)

    companion object
}
