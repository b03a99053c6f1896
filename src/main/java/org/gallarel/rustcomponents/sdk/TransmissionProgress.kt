package org.gallarel.rustcomponents.sdk

/**
 * How many bytes of a transfer are done.
 */
data class TransmissionProgress (
    var `current`: ULong,
    var `total`: ULong
) {
    companion object
}
