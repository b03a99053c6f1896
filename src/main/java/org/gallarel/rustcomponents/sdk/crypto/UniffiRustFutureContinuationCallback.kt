package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Callback

/**
 * Called by the native library when a polled future may make progress.
 */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}
