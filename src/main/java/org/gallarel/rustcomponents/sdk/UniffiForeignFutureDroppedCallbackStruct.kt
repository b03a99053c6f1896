/*
 * JNA mirror of a native struct holding a Long handle and a nullable dropped-future callback, with
 * a by-value subclass for passing the struct itself.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

import kotlin.jvm.JvmField

/**
 * JNA lays out memory in this field order, which must match the native struct.
 */
@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct: Structure {
    @JvmField var handle: Long

    @JvmField var free: UniffiForeignFutureDroppedCallback?
    @JvmOverloads constructor(

        handle: Long = 0.toLong(), 

        free: UniffiForeignFutureDroppedCallback? = null, ) {
        this.handle = handle
        this.free = free
    }

    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        handle = other.handle
        free = other.free
    }

    class UniffiByValue(

        handle: Long = 0.toLong(), 

        free: UniffiForeignFutureDroppedCallback? = null, 
    ): UniffiForeignFutureDroppedCallbackStruct(
        handle = handle, 
        free = free, 
    ), Structure.ByValue
}
