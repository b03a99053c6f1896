/*
 * Defines the JNA Structure for the space filters listener: three nullable fields, uniffiFree,
 * uniffiClone and onUpdate, laid out in native memory in the order the annotation gives, plus a
 * copy method and a by-value variant.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null,
) : Structure() {
    /**
     * Copies the field references only; native memory reflects them once JNA writes the structure.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceSpaceServiceSpaceFiltersListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener(uniffiFree, uniffiClone, onUpdate,), Structure.ByValue
}
