package org.gallarel.rustcomponents.sdk

import com.sun.jna.Callback

// The native library drops its last use of a callback handle.
interface UniffiCallbackInterfaceFree : Callback {
    fun callback(handle: Long)
}
