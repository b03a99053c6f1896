/*
 * JNA callback signature taking a handle and a message buffer, with its return slot typed as the
 * matrix_sdk_crypto RustBuffer.
 */
package org.gallarel.rustcomponents.sdk

internal interface UniffiCallbackInterfaceRawX509SignerMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`uniffiOutReturn`: uniffi.matrix_sdk_crypto.RustBuffer,uniffiCallStatus: UniffiRustCallStatus,)
}
