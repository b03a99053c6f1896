/*
 * JNA callback signature taking a handle, an update buffer by value, an output pointer and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceBeaconInfoListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`update`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
