/*
 * JNA callback signature taking a handle, a profile buffer by value, an output pointer and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceProfileListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`profile`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
