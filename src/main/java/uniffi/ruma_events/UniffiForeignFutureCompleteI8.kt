/*
 * JNA callback that receives callbackData and a by-value I8 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteI8 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultI8.UniffiByValue,
    )
}
