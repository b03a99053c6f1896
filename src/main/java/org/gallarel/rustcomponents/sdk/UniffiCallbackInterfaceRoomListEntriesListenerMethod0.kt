/*
 * JNA callback passing one room list entries update buffer, together with the handle, return
 * pointer and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceRoomListEntriesListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`roomEntriesUpdate`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
