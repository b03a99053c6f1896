/*
 * One thread entry: its root event, an optional latest event and a reply count.
 */
package org.gallarel.rustcomponents.sdk

data class ThreadListItem (
    var `rootEvent`: ThreadListItemEvent,
    var `latestEvent`: ThreadListItemEvent?,
    var `numReplies`: kotlin.UInt
) {
    companion object
}
