/*
 * Holds a mutable pair of unsigned 64-bit counters, current and total, compared by value.
 */
package org.gallarel.rustcomponents.sdk

data class AbstractProgress (
    var `current`: kotlin.ULong, 
    var `total`: kotlin.ULong
) {
    companion object
}
