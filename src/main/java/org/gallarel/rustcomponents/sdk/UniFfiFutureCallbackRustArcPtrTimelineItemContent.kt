package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Completion callback for an async Rust call returning a pointer.
internal fun interface UniFfiFutureCallbackRustArcPtrTimelineItemContent: Callback {
    /**
     * Changing any parameter type here changes the native layout JNA expects.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )

}
