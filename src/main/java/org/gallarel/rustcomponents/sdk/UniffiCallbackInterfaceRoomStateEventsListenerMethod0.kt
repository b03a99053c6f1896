/*
 * JNA callback passing the room state events as one buffer, with handle, Pointer out-return and
 * call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceRoomStateEventsListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`events`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
