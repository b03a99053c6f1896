/*
 * JNA callback that receives callbackData and a by-value I32 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteI32 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultI32.UniffiByValue,
    )
}
