/*
 * JNA callback that receives callbackData and a by-value F64 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultF64.UniffiByValue,
    )
}
