/*
 * One user's last location and whether their share is still live.
 */
package org.gallarel.rustcomponents.sdk

data class LiveLocationShare (
    var `lastLocation`: LastLocation,
    var `isLive`: kotlin.Boolean,
    var `userId`: kotlin.String
) {
    companion object
}
