/*
 * JNA callback that receives callbackData and a by-value U32 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteU32 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultU32.UniffiByValue,
    )
}
