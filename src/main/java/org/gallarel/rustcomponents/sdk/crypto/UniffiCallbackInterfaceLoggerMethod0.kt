/*
 * The JNA signature of the logger's callback: it takes a handle, the log line in a RustBuffer, a
 * return slot and a call status.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Callback
import com.sun.jna.Pointer

interface UniffiCallbackInterfaceLoggerMethod0 : Callback {
    fun callback(
        `uniffiHandle`: Long,
        `logLine`: RustBuffer.ByValue,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
