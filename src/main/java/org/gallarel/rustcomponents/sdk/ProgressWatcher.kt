/*
 * Implemented by callers to receive TransmissionProgress values through transmissionProgress.
 */
package org.gallarel.rustcomponents.sdk

interface ProgressWatcher {
    fun `transmissionProgress`(`progress`: TransmissionProgress)

    companion object
}
