/*
 * The JNA signature of the progress callback: it takes a handle, progress and total as ints, a
 * return slot and a call status.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Callback
import com.sun.jna.Pointer

interface UniffiCallbackInterfaceProgressListenerMethod0 : Callback {
    fun callback(
        `uniffiHandle`: Long,
        `progress`: Int,
        `total`: Int,
        uniffiOutReturn: Pointer,
        uniffiCallStatus: UniffiRustCallStatus,
    )
}
