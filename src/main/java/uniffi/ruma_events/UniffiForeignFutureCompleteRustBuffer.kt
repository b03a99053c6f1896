/*
 * JNA callback that receives callbackData and a by-value RustBuffer future result struct.
 */
package uniffi.ruma_events

internal interface UniffiForeignFutureCompleteRustBuffer : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultRustBuffer.UniffiByValue,
    )
}
