/*
 * A mutable record of an access token, its token type, a server name and a lifetime in seconds.
 */
package org.gallarel.rustcomponents.sdk

data class OpenIdToken (
    var `accessToken`: kotlin.String,
    var `tokenType`: kotlin.String,
    var `matrixServerName`: kotlin.String,
    var `expiresInSeconds`: kotlin.ULong
) {
    companion object
}
