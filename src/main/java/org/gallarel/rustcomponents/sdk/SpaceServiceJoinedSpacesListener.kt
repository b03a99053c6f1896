/*
 * Callback that receives each batch of SpaceListUpdate values as one list.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceServiceJoinedSpacesListener {
    fun `onUpdate`(`roomUpdates`: List<SpaceListUpdate>)

    companion object
}
