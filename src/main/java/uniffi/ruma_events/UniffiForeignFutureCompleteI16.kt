/*
 * JNA callback that receives callbackData and a by-value I16 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteI16 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultI16.UniffiByValue,
    )
}
