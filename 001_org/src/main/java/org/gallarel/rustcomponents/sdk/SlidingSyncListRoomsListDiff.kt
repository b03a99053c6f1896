package org.gallarel.rustcomponents.sdk

sealed class SlidingSyncListRoomsListDiff {
    
    data class Append(
        val `values`: List<RoomListEntry>
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    data class Insert(
        val `index`: kotlin.UInt, 
        val `value`: RoomListEntry
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    data class Set(
        val `index`: kotlin.UInt, 
        val `value`: RoomListEntry
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    data class Remove(
        val `index`: kotlin.UInt
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    data class PushBack(
        val `value`: RoomListEntry
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    data class PushFront(
        val `value`: RoomListEntry
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    object PopBack : SlidingSyncListRoomsListDiff()
    
    object PopFront : SlidingSyncListRoomsListDiff()
    
    object Clear : SlidingSyncListRoomsListDiff()
    
    data class Reset(
        val `values`: List<RoomListEntry>
        ) : SlidingSyncListRoomsListDiff() {
        companion object
    }
    
    companion object
}
