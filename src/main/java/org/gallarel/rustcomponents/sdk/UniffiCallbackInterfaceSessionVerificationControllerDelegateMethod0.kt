/*
 * JNA callback passing one details buffer with the handle, a Pointer out-return and a call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSessionVerificationControllerDelegateMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`details`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
