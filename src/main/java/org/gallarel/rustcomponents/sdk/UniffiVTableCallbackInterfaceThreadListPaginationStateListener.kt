/*
 * Represents the thread list pagination state listener as a JNA Structure of three nullable fields
 * in fixed order; its copy method and by-value subclass share that layout.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceThreadListPaginationStateListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0? = null,
) : Structure() {
    /**
     * Assigns uniffiFree, uniffiClone and onUpdate from other; no native write happens here, and
     * JNA syncs the fields before a native call by default.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceThreadListPaginationStateListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceThreadListPaginationStateListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceThreadListPaginationStateListener(uniffiFree, uniffiClone, onUpdate,), Structure.ByValue
}
