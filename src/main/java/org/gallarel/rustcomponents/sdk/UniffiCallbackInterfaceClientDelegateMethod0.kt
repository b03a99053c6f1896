/*
 * Public JNA callback whose single argument arrives as a raw Byte, not a RustBuffer, beside the
 * handle and status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

interface UniffiCallbackInterfaceClientDelegateMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`isSoftLogout`: Byte,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
