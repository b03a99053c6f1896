package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

// Completion callback for an async Rust call returning a 64-bit value.
internal fun interface UniFfiFutureCallbackUInt64: Callback {
    /**
     * Signed Long carries the unsigned value, so 2^64-1 arrives as -1.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Long,
        `callStatus`: RustCallStatus.ByValue,
    )

}
