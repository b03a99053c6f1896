package org.gallarel.rustcomponents.sdk

/**
 * The state of the key backup.
 */
enum class BackupState {
    UNKNOWN,
    CREATING,
    ENABLING,
    RESUMING,
    ENABLED,
    DOWNLOADING,
    DISABLING;

    companion object
}
