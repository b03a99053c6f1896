/*
 * Wraps the string id that TimelineItem.uniqueId returns for an item.
 */
package org.gallarel.rustcomponents.sdk

data class TimelineUniqueId (
    var `id`: kotlin.String
) {
    companion object
}
