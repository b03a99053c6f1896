/*
 * Holds a mutable user profile; every field except userId may be null.
 */
package org.gallarel.rustcomponents.sdk

data class UserProfile (
    var userId: kotlin.String, 
    var displayName: kotlin.String?, 
    var avatarUrl: kotlin.String?, 
    var status: UserStatus?, 
    var call: UserCall?
) {
    companion object
}
