/*
 * JNA callback signature that receives a handle and returns a Long handle.
 */
package org.gallarel.rustcomponents.sdk

internal interface UniffiCallbackInterfaceClone : com.sun.jna.Callback {
    public fun callback(`handle`: Long,): Long
}
