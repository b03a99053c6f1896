/*
 * JNA structure that holds a Long handle followed by an optional
 * UniffiForeignFutureDroppedCallback, in the memory order that FieldOrder fixes, so reordering the
 * fields would misalign them on the native side. UniffiByValue is the form passed by value, and
 * uniffiSetValue assigns both fields from another instance.
 */
package uniffi.ruma_events

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("handle", "free")
internal open class UniffiForeignFutureDroppedCallbackStruct(
    @JvmField internal var `handle`: Long = 0.toLong(),
    @JvmField internal var `free`: UniffiForeignFutureDroppedCallback? = null,
) : Structure() {
    class UniffiByValue(
        `handle`: Long = 0.toLong(),
        `free`: UniffiForeignFutureDroppedCallback? = null,
    ) : UniffiForeignFutureDroppedCallbackStruct(`handle`, `free`),
        Structure.ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureDroppedCallbackStruct) {
        `handle` = other.`handle`
        `free` = other.`free`
    }
}
