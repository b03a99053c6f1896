/*
 * JNA callback that receives callbackData and a by-value F32 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteF32 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultF32.UniffiByValue,
    )
}
