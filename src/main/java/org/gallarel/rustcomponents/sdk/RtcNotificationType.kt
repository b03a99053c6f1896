package org.gallarel.rustcomponents.sdk

/**
 * How a call notification alerts the receiver.
 */
enum class RtcNotificationType {
    RING,
    NOTIFICATION;

    companion object
}
