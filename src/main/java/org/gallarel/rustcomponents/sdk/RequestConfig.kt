package org.gallarel.rustcomponents.sdk

/**
 * Limits for the requests a client makes.
 */
data class RequestConfig (
    var `retryLimit`: ULong?,
    var `timeout`: ULong?,
    var `maxConcurrentRequests`: ULong?,
    var `maxRetryTime`: ULong?
) {
    companion object
}
