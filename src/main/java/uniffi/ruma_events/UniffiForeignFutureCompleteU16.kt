/*
 * JNA callback that receives callbackData and a by-value U16 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteU16 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultU16.UniffiByValue,
    )
}
