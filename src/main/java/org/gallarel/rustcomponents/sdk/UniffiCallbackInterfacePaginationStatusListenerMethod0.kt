/*
 * JNA callback whose status buffer uses uniffi.matrix_sdk.RustBuffer.ByValue, named by its full
 * package, beside handle and return pointer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal interface UniffiCallbackInterfacePaginationStatusListenerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`status`: uniffi.matrix_sdk.RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,)
}
