/*
 * Describes a room as RoomPreview.info returns it. Only roomId, numJoinedMembers and roomType are
 * always set; every other field may be null.
 */
package org.gallarel.rustcomponents.sdk

data class RoomPreviewInfo (
    var `roomId`: kotlin.String,
    var `canonicalAlias`: kotlin.String?,
    var `name`: kotlin.String?,
    var `topic`: kotlin.String?,
    var `avatarUrl`: kotlin.String?,
    var `numJoinedMembers`: kotlin.ULong,
    var `numActiveMembers`: kotlin.ULong?,
    var `roomType`: RoomType,
    var `isHistoryWorldReadable`: kotlin.Boolean?,
    var `membership`: Membership?,
    var `joinRule`: JoinRule?,
    var `isDirect`: kotlin.Boolean?,
    var `heroes`: List<RoomHero>?
) {
    companion object
}
