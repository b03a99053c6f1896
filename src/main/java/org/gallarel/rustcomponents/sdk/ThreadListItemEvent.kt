/*
 * One thread-list event: ids, timestamp, sender profile, own-message flag and optional content.
 */
package org.gallarel.rustcomponents.sdk

data class ThreadListItemEvent (
    var `eventId`: kotlin.String,
    var `timestamp`: kotlin.ULong,
    var `sender`: kotlin.String,
    var `senderProfile`: ProfileDetails,
    var `isOwn`: kotlin.Boolean,
    var `content`: TimelineItemContent?
) {
    companion object
}
