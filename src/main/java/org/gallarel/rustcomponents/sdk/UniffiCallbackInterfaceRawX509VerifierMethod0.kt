/*
 * JNA callback signature taking a handle, a message buffer and a matrix_sdk_crypto sig buffer,
 * writing a byte result through a ByteByReference, plus call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.ByteByReference

internal interface UniffiCallbackInterfaceRawX509VerifierMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`sig`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,`uniffiOutReturn`: ByteByReference,uniffiCallStatus: UniffiRustCallStatus,)
}
