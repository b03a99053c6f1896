/*
 * Describes one change to a list of timeline items as a sealed set of variants: appending,
 * clearing, pushing or popping at either end, inserting, setting or removing at an index,
 * truncating to a length, or resetting to new values. Payload variants are data classes, while
 * payload-free ones are singletons. Calling destroy hands every payload field to
 * Disposable.destroy.
 */
package org.gallarel.rustcomponents.sdk

sealed class TimelineDiff: Disposable {
    data class Append(
        val values: List<TimelineItem>
        ) : TimelineDiff() {
        companion object
    }

    object Clear : TimelineDiff()

    data class PushFront(
        val value: TimelineItem
        ) : TimelineDiff() {
        companion object
    }

    data class PushBack(
        val value: TimelineItem
        ) : TimelineDiff() {
        companion object
    }

    object PopFront : TimelineDiff()

    object PopBack : TimelineDiff()

    data class Insert(
        val index: UInt, 
        val value: TimelineItem
        ) : TimelineDiff() {
        companion object
    }

    data class Set(
        val index: UInt, 
        val value: TimelineItem
        ) : TimelineDiff() {
        companion object
    }

    data class Remove(
        val index: UInt
        ) : TimelineDiff() {
        companion object
    }

    data class Truncate(
        val length: UInt
        ) : TimelineDiff() {
        companion object
    }

    data class Reset(
        val values: List<TimelineItem>
        ) : TimelineDiff() {
        companion object
    }

    /**
     * Three sequential when blocks each match a disjoint group of variants and end in an empty
     * else, so any variant runs exactly one real branch. Clear, PopFront and PopBack have nothing
     * to pass on.
     */
    override fun destroy() {
        when(this) {
            is TimelineDiff.Append -> {
                Disposable.destroy(this.values)
            }
            is TimelineDiff.Clear -> {}
            is TimelineDiff.PushFront -> {
                Disposable.destroy(this.value)
            }
            is TimelineDiff.PushBack -> {
                Disposable.destroy(this.value)
            }
            else -> { }
        }
        when(this) {
            is TimelineDiff.PopFront -> {}
            is TimelineDiff.PopBack -> {}
            is TimelineDiff.Insert -> {
                // The index goes to Disposable.destroy together with the item, so every field of
                // the variant is handed over.
                Disposable.destroy(
                    this.index, 
                    this.value)
            }
            is TimelineDiff.Set -> {
                Disposable.destroy(
                    this.index, 
                    this.value)
            }
            is TimelineDiff.Remove -> {
                Disposable.destroy(this.index)
            }
            else -> { }
        }
        // A new variant with a payload needs its own branch, because the empty else branches would
        // skip it without error.
        when(this) {
            is TimelineDiff.Truncate -> {
                Disposable.destroy(this.length)
            }
            is TimelineDiff.Reset -> {
                Disposable.destroy(this.values)
            }
            else -> { }
        }
    }

    companion object
}
