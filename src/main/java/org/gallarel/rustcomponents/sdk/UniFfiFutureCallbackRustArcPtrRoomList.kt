/*
 * JNA callback through which native code delivers callback data, a Pointer result and a call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

internal interface UniFfiFutureCallbackRustArcPtrRoomList : Callback {
    fun invoke(
        `_callbackData`: USize,
        `returnValue`: Pointer,
        `callStatus`: RustCallStatus.ByValue,
    )
}
