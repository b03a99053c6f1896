package org.gallarel.rustcomponents.sdk

/**
 * Hears changes of beacon info.
 */
interface BeaconInfoListener {
    fun `onUpdate`(`update`: BeaconInfoUpdate)

    companion object
}
