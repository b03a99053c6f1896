/*
 * Callback interface whose single method receives a RoomSendQueueUpdate.
 */
package org.gallarel.rustcomponents.sdk

interface SendQueueListener {
    fun `onUpdate`(`update`: RoomSendQueueUpdate)

    companion object
}
