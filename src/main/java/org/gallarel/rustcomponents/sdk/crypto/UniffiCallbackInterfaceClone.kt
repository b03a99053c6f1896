package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Callback

// The native library wants a second handle to the same callback object.
interface UniffiCallbackInterfaceClone : Callback {
    fun callback(handle: Long): Long
}
