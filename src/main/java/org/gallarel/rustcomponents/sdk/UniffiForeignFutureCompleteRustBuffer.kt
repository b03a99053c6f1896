/*
 * JNA callback that hands a future's RustBuffer result, with its call status, over by value.
 */
package org.gallarel.rustcomponents.sdk

interface UniffiForeignFutureCompleteRustBuffer : com.sun.jna.Callback {
    fun callback(
        `callbackData`: Long,
        `result`: UniffiForeignFutureResultRustBuffer.UniffiByValue,
    )
}
