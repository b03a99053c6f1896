package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

// Completion callback for an async Rust call returning a pointer.
internal fun interface UniFfiFutureCallbackRustArcPtrTaskHandle: Callback {
    /**
     * JNA calls this single method, and fun interface lets lambdas serve as callbacks.
     */
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )

}
