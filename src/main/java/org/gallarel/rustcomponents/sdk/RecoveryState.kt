package org.gallarel.rustcomponents.sdk

/**
 * Whether recovery is set up.
 */
enum class RecoveryState {
    UNKNOWN,
    ENABLED,
    DISABLED,
    INCOMPLETE;

    companion object
}
