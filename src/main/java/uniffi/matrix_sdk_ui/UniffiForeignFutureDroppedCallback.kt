package uniffi.matrix_sdk_ui

/**
 * JNA callback the native side calls with the handle of a foreign future it has dropped.
 */
interface UniffiForeignFutureDroppedCallback : com.sun.jna.Callback {
    fun callback(`handle`: Long)
}
