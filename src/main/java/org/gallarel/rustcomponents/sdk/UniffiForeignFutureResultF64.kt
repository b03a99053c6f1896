/*
 * JNA mirror of a native struct pairing a Double return value with a by-value call status, plus a
 * by-value subclass.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

import kotlin.jvm.JvmField

/**
 * Field order sets the memory layout JNA uses and must match the native struct.
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF64: Structure {
    @JvmField var returnValue: Double

    @JvmField var callStatus: UniffiRustCallStatus.ByValue
    constructor(

        returnValue: Double = 0.0, 

        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), ) {
        this.returnValue = returnValue
        this.callStatus = callStatus
    }

    /**
     * Overwrites both fields with those of other.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }

    class UniffiByValue(

        returnValue: Double = 0.0, 

        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(), 
    ): UniffiForeignFutureResultF64(
        returnValue = returnValue, 
        callStatus = callStatus, 
    ), Structure.ByValue
}
