/*
 * JNA callback shape for a Byte result plus a call status, implemented by both Boolean handlers.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

internal interface UniFfiFutureCallbackInt8 : Callback {
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Byte,
        `callStatus`: RustCallStatus.ByValue,
    )
}
