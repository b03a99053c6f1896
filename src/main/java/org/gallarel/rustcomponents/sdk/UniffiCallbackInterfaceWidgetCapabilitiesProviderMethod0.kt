/*
 * Declares a JNA callback signature that native code calls with an object handle, a capabilities
 * buffer, and future-completion arguments.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

interface UniffiCallbackInterfaceWidgetCapabilitiesProviderMethod0 : Callback {
    /**
     * Returns nothing, so any result has to go back through uniffiFutureCallback together with
     * uniffiCallbackData.
     */
    fun callback(
        uniffiHandle: Long,
        capabilities: RustBuffer.ByValue,
        uniffiFutureCallback: UniffiForeignFutureCompleteRustBuffer,
        uniffiCallbackData: Long,
        uniffiOutDroppedCallback: UniffiForeignFutureDroppedCallbackStruct,
    )
}
