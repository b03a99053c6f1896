/*
 * Holds the to-device events as strings and the room key infos that came out of a sync.
 */
package org.gallarel.rustcomponents.sdk.crypto

data class SyncChangesResult (
    var `toDeviceEvents`: List<kotlin.String>, 
    var `roomKeyInfos`: List<RoomKeyInfo>
) {
    companion object
}
