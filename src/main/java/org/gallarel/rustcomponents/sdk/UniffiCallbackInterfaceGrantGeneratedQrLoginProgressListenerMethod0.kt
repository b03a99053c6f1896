/*
 * JNA callback for generated QR login progress, passing a handle, one state buffer, a Pointer
 * out-return and a status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`state`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
