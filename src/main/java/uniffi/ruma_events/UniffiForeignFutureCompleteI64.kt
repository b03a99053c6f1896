/*
 * JNA callback that receives callbackData and a by-value I64 result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteI64 : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultI64.UniffiByValue,
    )
}
