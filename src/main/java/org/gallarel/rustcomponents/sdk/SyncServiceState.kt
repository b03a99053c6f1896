package org.gallarel.rustcomponents.sdk

/**
 * The state of the sync service.
 */
enum class SyncServiceState {
    IDLE,
    RUNNING,
    TERMINATED,
    ERROR,
    OFFLINE;

    companion object
}
