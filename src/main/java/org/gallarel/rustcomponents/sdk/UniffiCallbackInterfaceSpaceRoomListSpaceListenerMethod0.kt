/*
 * JNA callback passing one space buffer along with the handle, a Pointer out-return and a call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSpaceRoomListSpaceListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`space`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
