/*
 * JNA callback passing one timeline diff buffer with the handle, a Pointer out-return and a call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceTimelineListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`diff`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
