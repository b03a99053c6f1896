package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

// Completion callback for an async Rust call returning an 8-bit value.
internal fun interface UniFfiFutureCallbackUInt8: Callback {
    /**
     * Signed Byte carries the unsigned value, so 255 arrives as -1; use toUByte().
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Byte,
        `callStatus`: RustCallStatus.ByValue,
    )

}
