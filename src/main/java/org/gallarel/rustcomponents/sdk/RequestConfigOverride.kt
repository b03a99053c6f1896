/*
 * Holds an optional retryLimit and an optional timeout, each an unsigned 64-bit value or null.
 */
package org.gallarel.rustcomponents.sdk

data class RequestConfigOverride (
    var `retryLimit`: kotlin.ULong?,
    var `timeout`: kotlin.ULong?
) {
    companion object
}
