/*
 * The callback that LiveLocationsObserver.subscribe takes. onUpdate receives batches of share
 * updates.
 */
package org.gallarel.rustcomponents.sdk

interface LiveLocationsListener {
    fun `onUpdate`(`updates`: List<LiveLocationShareUpdate>)

    companion object
}
