package org.gallarel.rustcomponents.sdk

/**
 * A location entry together with its timestamp.
 */
data class LastLocation (
    var `location`: LocationContent, 
    var `ts`: kotlin.ULong
) {
    /**
     * ts is an unsigned ULong, so it cannot hold a negative value.
     */
    companion object
}
