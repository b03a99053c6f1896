package org.gallarel.rustcomponents.sdk

/**
 * Hears when the server refuses the access token.
 */
interface ClientDelegate {
    fun `didReceiveAuthError`(`isSoftLogout`: Boolean)

    companion object
}
