/*
 * Holds the free, clone and onUpdate entries of a native record as nullable JNA fields; a null
 * entry is written to native memory as a null pointer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSearchServiceResultsListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSearchServiceResultsListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    /**
     * Identical to the base record except for the ByValue marker, which tells JNA to pass the
     * record's bytes instead of its address.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSearchServiceResultsListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSearchServiceResultsListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
