/*
 * JNA callback that receives callbackData and a by-value Void result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteVoid : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultVoid.UniffiByValue,
    )
}
