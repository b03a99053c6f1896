/*
 * Callback that receives an account data event along with its room's id.
 */
package org.gallarel.rustcomponents.sdk

interface RoomAccountDataListener {
    fun `onChange`(`event`: RoomAccountDataEvent, `roomId`: kotlin.String)

    companion object
}
