/*
 * One hit of a room search: event id, sender and profile, timeline content and timestamp.
 */
package org.gallarel.rustcomponents.sdk

data class RoomSearchResult (
    var `eventId`: kotlin.String,
    var `sender`: kotlin.String,
    var `senderProfile`: ProfileDetails,
    var `content`: TimelineItemContent,
    var `timestamp`: kotlin.ULong
) {
    companion object
}
