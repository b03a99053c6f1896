/*
 * Implemented by callers to receive each QrLoginProgress state through onUpdate.
 */
package org.gallarel.rustcomponents.sdk

interface QrLoginProgressListener {
    fun `onUpdate`(`state`: QrLoginProgress)

    companion object
}
