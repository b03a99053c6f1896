/*
 * Callback interface taking a room ID and that room's SendQueueRoomError.
 */
package org.gallarel.rustcomponents.sdk

interface SendQueueRoomErrorListener {
    fun `onError`(`roomId`: kotlin.String, `error`: SendQueueRoomError)

    companion object
}
