/*
 * JNA callback whose pagination state uses uniffi.matrix_sdk_ui.RustBuffer.ByValue, named by its
 * full package, beside handle, return pointer and status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`paginationState`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
