/*
 * Bundles the filter settings for a sliding sync list request into one mutable value: four
 * nullable flags, one nullable room name string and five string lists.
 */
package org.gallarel.rustcomponents.sdk

/**
 * The generated equals, hashCode and copy cover all ten properties; the lists cannot be null, but
 * they may be empty.
 */
data class SlidingSyncRequestListFilters (
    var isDm: kotlin.Boolean?, 
    var spaces: kotlin.collections.List<kotlin.String>, 
    var isEncrypted: kotlin.Boolean?, 
    var isInvite: kotlin.Boolean?, 
    var isTombstoned: kotlin.Boolean?, 
    var roomTypes: kotlin.collections.List<kotlin.String>, 
    var notRoomTypes: kotlin.collections.List<kotlin.String>, 
    var roomNameLike: kotlin.String?, 
    var tags: kotlin.collections.List<kotlin.String>, 
    var notTags: kotlin.collections.List<kotlin.String>
)
