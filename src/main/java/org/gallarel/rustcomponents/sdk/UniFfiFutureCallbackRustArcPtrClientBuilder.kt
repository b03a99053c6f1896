/*
 * Declares a JNA callback that takes callback data, a Pointer return value and a call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniFfiFutureCallbackRustArcPtrClientBuilder : Callback {
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )
}
