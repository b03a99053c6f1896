package org.gallarel.rustcomponents.sdk

// Called by the native library when it no longer waits for the foreign future behind `handle`.
interface UniffiForeignFutureDroppedCallback : com.sun.jna.Callback {
    fun callback(`handle`: Long,)
}
