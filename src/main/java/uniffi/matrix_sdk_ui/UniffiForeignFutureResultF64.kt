/*
 * Holds a foreign future's Double result and its call status in a JNA struct whose FieldOrder
 * fixes the native layout; UniffiByValue passes it by value instead of by pointer.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF64(
    @JvmField var `returnValue`: Double = 0.0,
    @JvmField var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
): Structure() {

    /**
     * Overwrites both fields from other; returnValue first, then callStatus.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Double = 0.0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF64(`returnValue`, `callStatus`), Structure.ByValue
}
