/*
 * JNA callback signature taking a handle, a message buffer by value, an output pointer and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
