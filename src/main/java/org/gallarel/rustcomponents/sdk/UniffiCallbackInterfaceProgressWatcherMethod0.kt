/*
 * Public JNA callback passing one progress buffer with the handle, a Pointer out-return and call
 * status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

interface UniffiCallbackInterfaceProgressWatcherMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`progress`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
