/*
 * JNA callback signature taking a handle, a filterUpdates buffer by value, an output pointer and
 * call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`filterUpdates`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
