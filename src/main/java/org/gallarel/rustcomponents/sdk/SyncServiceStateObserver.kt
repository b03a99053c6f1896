/*
 * Observer passed to SyncService.state; onUpdate receives each SyncServiceState.
 */
package org.gallarel.rustcomponents.sdk

interface SyncServiceStateObserver {
    fun `onUpdate`(`state`: SyncServiceState)

    companion object
}
