/*
 * JNA callback signature for the listener's update method: it takes an object handle, the status
 * serialized in a RustBuffer, an output pointer and a call-status record.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback
import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER")
internal interface UniffiCallbackInterfaceBackPaginationStatusListenerMethod0 : Callback {
    fun callback(
        `uniffiHandle`: Long,
        `status`: uniffi.matrix_sdk_ui.RustBuffer.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
