package org.gallarel.rustcomponents.sdk.crypto

/**
 * Hears how far a long import or migration has got.
 */
interface ProgressListener {
    fun `onProgress`(`progress`: Int, `total`: Int)

    companion object
}
