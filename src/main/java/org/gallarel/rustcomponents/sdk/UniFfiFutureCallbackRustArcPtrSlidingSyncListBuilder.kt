package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Completion callback for an async Rust call returning a pointer.
internal fun interface UniFfiFutureCallbackRustArcPtrSlidingSyncListBuilder: Callback {
    /**
     * Parameter order and types must match the native callback signature exactly.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )

}
