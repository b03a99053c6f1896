/*
 * Describes changes to a list of RoomDescription results as a closed set of variants, so a `when`
 * over an update can be exhaustive. RoomDirectorySearchEntriesListener.onUpdate receives several
 * of them in one list. Variants without data are singleton objects, and the others are data
 * classes compared by value.
 */
package org.gallarel.rustcomponents.sdk

/**
 * One change to the list of room directory results.
 */
sealed class RoomDirectorySearchEntryUpdate {
    
    data class Append(
        val `values`: List<RoomDescription>
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    /**
     * A singleton object with no data, so every Clear is the same instance.
     */
    object Clear : RoomDirectorySearchEntryUpdate()
    
    data class PushFront(
        val `value`: RoomDescription
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    data class PushBack(
        val `value`: RoomDescription
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    object PopFront : RoomDirectorySearchEntryUpdate()
    
    object PopBack : RoomDirectorySearchEntryUpdate()
    
    /**
     * The index is a UInt, so it can't be negative; nothing here checks it against the list's
     * size.
     */
    data class Insert(
        val `index`: UInt, 
        val `value`: RoomDescription
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    data class Set(
        val `index`: UInt, 
        val `value`: RoomDescription
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    data class Remove(
        val `index`: UInt
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    data class Truncate(
        val `length`: UInt
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    data class Reset(
        val `values`: List<RoomDescription>
        ) : RoomDirectorySearchEntryUpdate() {
        companion object
    }
    
    companion object
}
