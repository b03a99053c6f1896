package org.gallarel.rustcomponents.sdk

/**
 * A read receipt.
 */
data class Receipt (
    var `timestamp`: ULong?
) {
    companion object
}
