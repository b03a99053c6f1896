/*
 * JNA callback interface whose single invoke method receives callback data, a Pointer result and a
 * call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniFfiFutureCallbackRustArcPtrSessionVerificationController : Callback {
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )
}
