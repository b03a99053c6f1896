/*
 * Describes a native three-entry record (free, clone, onUpdate) as a JNA Structure that callers
 * fill at construction or through uniffiSetValue, with UniffiByValue for inline passing.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    /**
     * Passes its arguments straight to the base constructor; the ByValue marker is its only
     * difference, so both classes share the FieldOrder layout.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceServiceJoinedSpacesListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
