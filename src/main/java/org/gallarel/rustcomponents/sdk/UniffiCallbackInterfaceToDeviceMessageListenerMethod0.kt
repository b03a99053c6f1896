/*
 * JNA callback passing one to-device message buffer, alongside the handle, a Pointer out-return
 * and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceToDeviceMessageListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
