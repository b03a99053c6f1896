package org.gallarel.rustcomponents.sdk

/**
 * What to do with a delayed event.
 */
enum class DelayedEventUpdateAction {
    CANCEL,
    RESTART,
    SEND;

    companion object
}
