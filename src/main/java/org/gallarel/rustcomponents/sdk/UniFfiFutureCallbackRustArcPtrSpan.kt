package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Completion callback for an async Rust call returning a pointer.
internal fun interface UniFfiFutureCallbackRustArcPtrSpan: Callback {
    /**
     * JNA binds arguments by position, so reordering these parameters breaks calls.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )

}
