/*
 * Closed set of two thread states, where Subscribed carries an automatic flag and Unsubscribed
 * carries no data.
 */
package org.gallarel.rustcomponents.sdk

public sealed class ThreadStatus {
    public companion object
    
    public data class Subscribed(val `automatic`: kotlin.Boolean) : ThreadStatus() {
        companion object
    }

    public object Unsubscribed: ThreadStatus()

}
