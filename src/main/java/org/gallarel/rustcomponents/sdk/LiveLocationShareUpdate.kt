/*
 * One change to a list of live location shares, in diff form: appending, clearing, pushing or
 * popping at either end, editing by index, truncating, or replacing everything.
 * LiveLocationsListener.onUpdate receives these changes in batches as a list.
 */
package org.gallarel.rustcomponents.sdk

sealed class LiveLocationShareUpdate {
    
    data class Append(
        val `values`: List<LiveLocationShare>
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    object Clear : LiveLocationShareUpdate()
    
    data class PushFront(
        val `value`: LiveLocationShare
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class PushBack(
        val `value`: LiveLocationShare
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    object PopFront : LiveLocationShareUpdate()
    
    object PopBack : LiveLocationShareUpdate()
    
    data class Insert(
        val `index`: kotlin.UInt, 
        val `value`: LiveLocationShare
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    /**
     * Replaces the entry at index with value, so the list length stays the same.
     */
    data class Set(
        val `index`: kotlin.UInt, 
        val `value`: LiveLocationShare
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    data class Remove(
        val `index`: kotlin.UInt
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    /**
     * Keeps the first length entries and drops the rest.
     */
    data class Truncate(
        val `length`: kotlin.UInt
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    /**
     * Replaces the whole list with values, unlike Append, which adds to the end.
     */
    data class Reset(
        val `values`: List<LiveLocationShare>
        ) : LiveLocationShareUpdate() {
        companion object
    }
    
    companion object
}
