/*
 * JNA callback taking a user id buffer whose out-return is a RustBuffer rather than a Pointer.
 */
package org.gallarel.rustcomponents.sdk


internal interface UniffiCallbackInterfaceClientSessionDelegateMethod0 : com.sun.jna.Callback {
    public fun callback(`uniffiHandle`: Long,`userId`: RustBuffer.ByValue,`uniffiOutReturn`: RustBuffer,uniffiCallStatus: UniffiRustCallStatus,)
}
