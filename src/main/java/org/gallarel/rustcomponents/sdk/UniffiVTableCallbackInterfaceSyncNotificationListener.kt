/*
 * Holds the native layout for the sync notification listener: uniffiFree, uniffiClone, then
 * onNotification, each nullable and defaulting to null.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onNotification")
internal open class UniffiVTableCallbackInterfaceSyncNotificationListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onNotification: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null,
) : Structure() {
    /**
     * Overwrites all three fields from other in place, so the receiver keeps its own native memory
     * rather than adopting other's.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncNotificationListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onNotification = other.onNotification
    }
    /**
     * Same three fields, but the Structure.ByValue marker makes JNA copy the struct contents into
     * a call.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onNotification: UniffiCallbackInterfaceSyncNotificationListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSyncNotificationListener(uniffiFree, uniffiClone, onNotification,), Structure.ByValue
}
