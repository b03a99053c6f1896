package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Completion callback for an async Rust call returning a pointer.
internal fun interface UniFfiFutureCallbackRustArcPtrSlidingSyncSelectiveModeBuilder: Callback {
    /**
     * callStatus arrives as a struct passed by value, not a pointer.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )

}
