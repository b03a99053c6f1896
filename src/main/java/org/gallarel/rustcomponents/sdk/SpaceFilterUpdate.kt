/*
 * Models, as a closed set of cases, the edits that can be made to an ordered list of SpaceFilter
 * values. Because the type is sealed, an exhaustive when over it must handle every case. Cases
 * carry whole lists, one value, or a UInt position.
 */
package org.gallarel.rustcomponents.sdk

sealed class SpaceFilterUpdate {
    data class Append(val values: List<SpaceFilter>) : SpaceFilterUpdate() {
        companion object
    }

    object Clear : SpaceFilterUpdate()

    data class PushFront(val value: SpaceFilter) : SpaceFilterUpdate() {
        companion object
    }

    data class PushBack(val value: SpaceFilter) : SpaceFilterUpdate() {
        companion object
    }

    object PopFront : SpaceFilterUpdate()

    object PopBack : SpaceFilterUpdate()

    /**
     * Positions use UInt, so a negative index cannot be expressed.
     */
    data class Insert(val index: UInt, val value: SpaceFilter) : SpaceFilterUpdate() {
        companion object
    }

    data class Set(val index: UInt, val value: SpaceFilter) : SpaceFilterUpdate() {
        companion object
    }

    data class Remove(val index: UInt) : SpaceFilterUpdate() {
        companion object
    }

    data class Truncate(val length: UInt) : SpaceFilterUpdate() {
        companion object
    }

    data class Reset(val values: List<SpaceFilter>) : SpaceFilterUpdate() {
        companion object
    }

    /**
     * The empty companion object, like those on each data case, gives other code a receiver for
     * extension functions.
     */
    companion object
}
