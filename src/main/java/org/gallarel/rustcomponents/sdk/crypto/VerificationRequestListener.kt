package org.gallarel.rustcomponents.sdk.crypto

/**
 * Hears the state changes of a verification request.
 */
interface VerificationRequestListener {
    fun `onChange`(`state`: VerificationRequestState)

    companion object
}
