/*
 * Mutable session record: tokens, user and device IDs, homeserver URL and sliding sync version;
 * refreshToken and oauthData may be null.
 */
package org.gallarel.rustcomponents.sdk

data class Session (
    var `accessToken`: kotlin.String,
    var `refreshToken`: kotlin.String?,
    var `userId`: kotlin.String,
    var `deviceId`: kotlin.String,
    var `homeserverUrl`: kotlin.String,
    var `oauthData`: kotlin.String?,
    var `slidingSyncVersion`: SlidingSyncVersion
) {
    companion object
}
