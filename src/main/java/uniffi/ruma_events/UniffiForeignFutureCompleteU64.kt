/*
 * JNA callback that receives callbackData and a by-value U64 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteU64 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultU64.UniffiByValue,
    )
}
