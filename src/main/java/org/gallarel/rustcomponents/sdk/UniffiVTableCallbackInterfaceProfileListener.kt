/*
 * Represents a native three-entry record (free, clone, onUpdate) as a JNA Structure whose public
 * fields default to null, which JNA writes to native memory as null pointers.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceProfileListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceProfileListenerMethod0? = null,
) : Structure() {
    /**
     * Replaces every entry at once, so after the call all three come from other; the order of the
     * assignments does not matter.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceProfileListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceProfileListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceProfileListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
