/*
 * Holds an Int result of a foreign future and the status of that call, declared value first so JNA
 * lays the struct out to match.
 */
package uniffi.ruma_events

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU32(
    @JvmField internal var `returnValue`: Int = 0,
    @JvmField internal var `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        `returnValue`: Int = 0,
        `callStatus`: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultU32(`returnValue`, `callStatus`),
        Structure.ByValue

    /**
     * Replaces both fields from another result; the status is the same object afterward, not a
     * separate copy.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU32) {
        `returnValue` = other.`returnValue`
        `callStatus` = other.`callStatus`
    }
}
