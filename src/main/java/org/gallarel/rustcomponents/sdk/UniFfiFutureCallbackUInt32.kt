package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

// Completion callback for an async Rust call returning a 32-bit value.
internal fun interface UniFfiFutureCallbackUInt32: Callback {
    /**
     * Kotlin Int is signed, so unsigned 4294967295 arrives as -1; read it with toUInt().
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Int,
        `callStatus`: RustCallStatus.ByValue,
    )

}
