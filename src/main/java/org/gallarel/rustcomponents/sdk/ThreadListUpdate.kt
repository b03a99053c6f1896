/*
 * Models changes to a list of ThreadListItem values as a sealed set of variants, each carrying
 * only the items, UInt positions or UInt length it needs. The singleton variants carry no data.
 * destroy releases whatever a variant holds by passing each of its fields to Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

public sealed class ThreadListUpdate: Disposable {
    
    public data class Append(
        val values: List<ThreadListItem>
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public object Clear : ThreadListUpdate()
    
    public data class PushFront(
        val value: ThreadListItem
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public data class PushBack(
        val value: ThreadListItem
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public object PopFront : ThreadListUpdate()
    
    public object PopBack : ThreadListUpdate()
    
    /**
     * index is a UInt, so a negative position cannot be represented.
     */
    public data class Insert(
        val index: kotlin.UInt,
        val value: ThreadListItem
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public data class Set(
        val index: kotlin.UInt,
        val value: ThreadListItem
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public data class Remove(
        val index: kotlin.UInt
    ) : ThreadListUpdate() {
        public companion object
    }
    
    /**
     * length is a UInt, so zero is the smallest length it can carry.
     */
    public data class Truncate(
        val length: kotlin.UInt
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public data class Reset(
        val values: List<ThreadListItem>
    ) : ThreadListUpdate() {
        public companion object
    }
    
    public companion object {}
    
    /**
     * Releases the held items, which lets the caller dispose an update once it has been applied.
     */
    override fun destroy() {
        // Clear, PopFront and PopBack hold no fields, so their branches do nothing, while Insert
        // and Set release both index and value.
        when(this) {
            is Append -> Disposable.destroy(values)
            is Clear -> { }
            is PushFront -> Disposable.destroy(value)
            is PushBack -> Disposable.destroy(value)
            is PopFront -> { }
            is PopBack -> { }
            is Insert -> Disposable.destroy(index, value)
            is Set -> Disposable.destroy(index, value)
            is Remove -> Disposable.destroy(index)
            is Truncate -> Disposable.destroy(length)
            is Reset -> Disposable.destroy(values)
        }.let { /* makes the when an expression so it must be exhaustive */ }
    }
}
