/*
 * JNA callback signature taking a handle, an event buffer by value, an output pointer and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`event`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
