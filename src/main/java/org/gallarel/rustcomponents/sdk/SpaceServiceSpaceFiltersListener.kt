/*
 * Callback that receives each batch of SpaceFilterUpdate values as one list.
 */
package org.gallarel.rustcomponents.sdk

interface SpaceServiceSpaceFiltersListener {
    fun `onUpdate`(`filterUpdates`: List<SpaceFilterUpdate>)

    companion object
}
