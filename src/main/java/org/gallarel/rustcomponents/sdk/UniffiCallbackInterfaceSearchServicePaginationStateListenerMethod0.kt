/*
 * JNA callback signature taking a handle, a pagination state buffer from the matrix_sdk_ui
 * bindings, an output pointer and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSearchServicePaginationStateListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`paginationState`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
