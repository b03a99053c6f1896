package org.gallarel.rustcomponents.sdk

/**
 * The thread subscription state of the user.
 */
public data class ThreadSubscription (
    /**
     * Whether the user is subscribed automatically or not.
     */
    var `automatic`: kotlin.Boolean
) {
    /**
     * Left empty so extension functions can be attached to ThreadSubscription.
     */
    public companion object
}
