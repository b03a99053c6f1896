/*
 * Plain data class holding a geo URI, a ts_s timestamp and an optional description.
 */
package org.gallarel.rustcomponents.sdk

data class BeaconInfo (
    var `geoUri`: kotlin.String,
    var `ts_s`: kotlin.ULong,
    var `description`: kotlin.String?
) {
    companion object
}
