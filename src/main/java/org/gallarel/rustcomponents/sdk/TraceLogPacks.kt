package org.gallarel.rustcomponents.sdk

/**
 * Groups of log targets that are traced together.
 */
enum class TraceLogPacks {
    EVENT_CACHE,
    SEND_QUEUE,
    TIMELINE,
    NOTIFICATION_CLIENT,
    SYNC;

    companion object
}
