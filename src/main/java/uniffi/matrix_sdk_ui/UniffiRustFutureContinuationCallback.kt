package uniffi.matrix_sdk_ui

/**
 * Called by the native library when a future may be polled again; data is the value passed to poll.
 */
interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    fun callback(`data`: Long, `pollResult`: Byte)
}
