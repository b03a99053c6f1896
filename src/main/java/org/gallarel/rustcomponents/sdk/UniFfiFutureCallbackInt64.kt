/*
 * JNA callback shape for a Long result plus a call status; UniFfiFutureCallbackHandleri64
 * implements it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

// Define FFI callback types
internal interface UniFfiFutureCallbackInt64 : Callback {
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Long,
        `callStatus`: RustCallStatus.ByValue,
    )
}
