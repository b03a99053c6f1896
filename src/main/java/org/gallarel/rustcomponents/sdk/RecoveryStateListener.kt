/*
 * Implemented by callers to receive each RecoveryState change through onUpdate.
 */
package org.gallarel.rustcomponents.sdk

interface RecoveryStateListener {
    fun `onUpdate`(`status`: RecoveryState)

    companion object
}
