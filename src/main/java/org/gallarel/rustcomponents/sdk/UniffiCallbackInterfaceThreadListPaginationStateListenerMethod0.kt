/*
 * JNA callback signature taking a handle, a state buffer from the matrix_sdk_ui bindings, an
 * output pointer and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`state`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
