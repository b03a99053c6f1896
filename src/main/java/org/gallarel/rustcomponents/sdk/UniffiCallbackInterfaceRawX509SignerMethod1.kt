/*
 * JNA callback signature taking only a handle and writing its Long result through a
 * LongByReference, with a call status.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.LongByReference

internal interface UniffiCallbackInterfaceRawX509SignerMethod1 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`uniffiOutReturn`: LongByReference,uniffiCallStatus: UniffiRustCallStatus,)
}
