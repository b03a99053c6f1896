/*
 * Mirrors a native struct for the V2 sync listener with three nullable fields; uniffiSetValue
 * copies another instance's fields, and UniffiByValue marks instances that JNA passes by value
 * rather than by pointer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA lays fields out in this order, which must match the native definition and name every field.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSyncListenerV2(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceSyncListenerV2Method0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSyncListenerV2) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSyncListenerV2Method0? = null,
    ): UniffiVTableCallbackInterfaceSyncListenerV2(uniffiFree, uniffiClone, onUpdate,), Structure.ByValue
}
