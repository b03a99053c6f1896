/*
 * JNA callback passing one sticky events update buffer, alongside the handle, a Pointer out-return
 * and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceStickyEventsListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`update`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
