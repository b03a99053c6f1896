/*
 * JNA callback that receives callbackData and a by-value U8 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteU8 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultU8.UniffiByValue,
    )
}
