/*
 * A JNA struct that pairs a handle with a free callback, laid out in the declared field order;
 * UniffiByValue passes it by value rather than by pointer.
 */
package uniffi.matrix_sdk_ui

import com.sun.jna.Structure

@Structure.FieldOrder("handle", "free")
open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField var `handle`: Long = 0L,
    @JvmField var `free`: UniffiForeignFutureDroppedCallback? = null,
): Structure() {

    /**
     * Overwrites both fields of this struct in place with those of other.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        `handle` = other.`handle`
        `free` = other.`free`
    }

    class UniffiByValue(
        `handle`: Long = 0L,
        `free`: UniffiForeignFutureDroppedCallback? = null,
    ): UniffiForeignFutureDroppedCallbackStruct(`handle`, `free`), Structure.ByValue
}
