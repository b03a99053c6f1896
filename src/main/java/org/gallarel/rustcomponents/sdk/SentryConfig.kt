/*
 * Mutable holder of the three strings given to a Sentry setup.
 */
package org.gallarel.rustcomponents.sdk

data class SentryConfig (
    var `dsn`: kotlin.String,
    var `appVersion`: kotlin.String,
    var `appPlatform`: kotlin.String
) {
    companion object
}
