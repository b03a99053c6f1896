/*
 * JNA callback signature taking a handle, an updates buffer by value, an output pointer and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceLiveLocationsListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`updates`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
