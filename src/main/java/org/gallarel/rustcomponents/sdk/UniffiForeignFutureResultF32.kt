/*
 * JNA mirror of a native struct pairing a Float return value with a by-value call status, plus a
 * by-value subclass.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

import kotlin.jvm.JvmField

/**
 * Field order sets the memory layout JNA uses and must match the native struct.
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF32: Structure {
    @JvmField var returnValue: Float

    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(

        returnValue: Float = 0.0f, 

        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), ) {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }

    /**
     * Overwrites both fields with those of other.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF32) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    class UniffiByValue(

        returnValue: Float = 0.0f, 

        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ): UniffiForeignFutureResultF32(
        returnValue = returnValue, 
        callStatus = callStatus, 
    ), Structure.ByValue
}
