/*
 * Http carries the target URL string; Email is a singleton that carries no data.
 */
package org.gallarel.rustcomponents.sdk

/**
 * Where a pusher sends notifications.
 */
sealed class PusherKind {
    
    data class Http(
        val `url`: String
        ) : PusherKind() {
        companion object
    }
    
    object Email : PusherKind()
    
    companion object
}
