/*
 * JNA callback taking two buffers positionally, notification first then room id, before the
 * Pointer out-return and call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfaceSyncNotificationListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`notification`: RustBuffer.ByValue,`roomId`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
