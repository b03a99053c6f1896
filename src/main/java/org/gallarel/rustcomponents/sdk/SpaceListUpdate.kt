/*
 * Sealed set of diffs to a list of SpaceRoom. The variants cover appending, clearing, pushing or
 * popping at either end, inserting, setting or removing at an index, truncating, and resetting.
 * Listeners receive them in batches, so each diff must be applied in the order given.
 */
package org.gallarel.rustcomponents.sdk

sealed class SpaceListUpdate {
    
    data class Append(
        val `values`: List<SpaceRoom>
        ) : SpaceListUpdate() {
        companion object
    }
    
    object Clear : SpaceListUpdate()
    
    data class PushFront(
        val `value`: SpaceRoom
        ) : SpaceListUpdate() {
        companion object
    }
    
    data class PushBack(
        val `value`: SpaceRoom
        ) : SpaceListUpdate() {
        companion object
    }
    
    object PopFront : SpaceListUpdate()
    
    object PopBack : SpaceListUpdate()
    
    /**
     * index is a UInt, so it is never negative; value goes in at that position.
     */
    data class Insert(
        val `index`: kotlin.UInt, 
        val `value`: SpaceRoom
        ) : SpaceListUpdate() {
        companion object
    }
    
    data class Set(
        val `index`: kotlin.UInt, 
        val `value`: SpaceRoom
        ) : SpaceListUpdate() {
        companion object
    }
    
    data class Remove(
        val `index`: kotlin.UInt
        ) : SpaceListUpdate() {
        companion object
    }
    
    /**
     * length is the number of entries kept from the front of the list.
     */
    data class Truncate(
        val `length`: kotlin.UInt
        ) : SpaceListUpdate() {
        companion object
    }
    
    /**
     * Carries the complete new list in place of the old one.
     */
    data class Reset(
        val `values`: List<SpaceRoom>
        ) : SpaceListUpdate() {
        companion object
    }
    
    companion object
}
