package uniffi.ruma_events

/**
 * JNA callback the native side calls with the handle of a foreign future it has dropped.
 */
internal interface UniffiForeignFutureDroppedCallback : com.sun.jna.Callback {
    fun callback(`handle`: Long)
}
