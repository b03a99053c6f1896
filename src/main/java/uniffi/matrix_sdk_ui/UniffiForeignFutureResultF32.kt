/*
 * Holds a foreign future's Float result and its call status in a JNA struct whose FieldOrder fixes
 * the native layout; UniffiByValue passes it by value instead of by pointer.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultF32(
    @JvmField var `returnValue`: Float = 0.0f,
    @JvmField var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
): Structure() {

    /**
     * Overwrites both fields from other; returnValue first, then callStatus.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultF32) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }

    class UniffiByValue(
        `returnValue`: Float = 0.0f,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF32(`returnValue`, `callStatus`), Structure.ByValue
}
