package org.gallarel.rustcomponents.sdk.crypto

/**
 * Hears the state changes of a SAS verification.
 */
interface SasListener {
    fun `onChange`(`state`: SasState)

    companion object
}
