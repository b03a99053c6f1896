/*
 * The JNA signature of the QR code listener's change callback, whose new state arrives serialized
 * in a RustBuffer along with a handle.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Callback
import com.sun.jna.Pointer

interface UniffiCallbackInterfaceQrCodeListenerMethod0 : Callback {
    fun callback(
        `uniffiHandle`: Long,
        `state`: RustBuffer.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
