/*
 * Describes changes to a list of Room entries as a closed set of variants, with the same shape as
 * RoomDirectorySearchEntryUpdate but holding Room values. RoomListEntriesListener.onUpdate
 * receives several of them in one list.
 */
package org.gallarel.rustcomponents.sdk

sealed class RoomListEntriesUpdate {
    
    data class Append(
        val `values`: List<Room>
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    object Clear : RoomListEntriesUpdate()
    
    data class PushFront(
        val `value`: Room
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    data class PushBack(
        val `value`: Room
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    object PopFront : RoomListEntriesUpdate()
    
    object PopBack : RoomListEntriesUpdate()
    
    /**
     * The index is a UInt, so it can't be negative; nothing here checks that it is in range.
     */
    data class Insert(
        val `index`: kotlin.UInt, 
        val `value`: Room
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    data class Set(
        val `index`: kotlin.UInt, 
        val `value`: Room
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    data class Remove(
        val `index`: kotlin.UInt
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    data class Truncate(
        val `length`: kotlin.UInt
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    data class Reset(
        val `values`: List<Room>
        ) : RoomListEntriesUpdate() {
        companion object
    }
    
    companion object
}
