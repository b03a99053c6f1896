/*
 * OAuth client details: redirect and client URIs are required, while the name and the logo, terms
 * and policy URIs are optional, plus a map of static registrations.
 */
package org.gallarel.rustcomponents.sdk

data class OAuthConfiguration (
    var `clientName`: kotlin.String?,
    var `redirectUri`: kotlin.String,
    var `clientUri`: kotlin.String,
    var `logoUri`: kotlin.String?,
    var `tosUri`: kotlin.String?,
    var `policyUri`: kotlin.String?,
    var `staticRegistrations`: Map<kotlin.String, kotlin.String>
) {
    companion object
}
