/*
 * Describes a filter for room list entries as a closed set of variants;
 * RoomListDynamicEntriesController.setFilter lowers it and passes it to the native side. All and
 * Any hold lists of further filters, so a filter can form a tree of any depth. The other variants
 * are leaves: either objects, or data classes that carry ids, a pattern, or an expected value of a
 * matrix_sdk_ui type.
 */
package org.gallarel.rustcomponents.sdk

import uniffi.matrix_sdk_ui.RoomListFilterCategory
import uniffi.matrix_sdk_ui.RoomListFilterReadReceipts

sealed class RoomListEntriesDynamicFilterKind {
    
    /**
     * Holds child filters; as a data class, two All values are equal when their lists are equal
     * element by element.
     */
    data class All(
        val `filters`: List<RoomListEntriesDynamicFilterKind>
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    /**
     * Has the same shape as All, and nesting may go deeper, e.g. Any(listOf(All(listOf(Joined,
     * NonSpace)), Invite)).
     */
    data class Any(
        val `filters`: List<RoomListEntriesDynamicFilterKind>
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    data class Identifiers(
        val `identifiers`: List<kotlin.String>
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    object NonSpace : RoomListEntriesDynamicFilterKind()
    
    object Space : RoomListEntriesDynamicFilterKind()
    
    object NonLeft : RoomListEntriesDynamicFilterKind()
    
    object Joined : RoomListEntriesDynamicFilterKind()
    
    data class ReadReceipts(
        val `expect`: RoomListFilterReadReceipts
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    object Favourite : RoomListEntriesDynamicFilterKind()
    
    object LowPriority : RoomListEntriesDynamicFilterKind()
    
    object NonLowPriority : RoomListEntriesDynamicFilterKind()
    
    object NonFavorite : RoomListEntriesDynamicFilterKind()
    
    object Invite : RoomListEntriesDynamicFilterKind()
    
    data class Category(
        val `expect`: RoomListFilterCategory
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    object None : RoomListEntriesDynamicFilterKind()
    
    /**
     * The pattern is stored as a plain string; this class does no matching itself.
     */
    data class NormalizedMatchRoomName(
        val `pattern`: kotlin.String
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    data class FuzzyMatchRoomName(
        val `pattern`: kotlin.String
        ) : RoomListEntriesDynamicFilterKind() {
        companion object
    }
    
    object DeduplicateVersions : RoomListEntriesDynamicFilterKind()
    
    companion object
}
