/*
 * Holds a user's id and optional display details, status and call.
 */
package org.gallarel.rustcomponents.sdk

data class RoomHero (
    var `userId`: kotlin.String,
    var `displayName`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `status`: UserStatus?,
    var `call`: UserCall?
) {
    companion object
}
