/*
 * Lays out, as a JNA structure, the three callback slots of a beacon-info listener table that
 * native code reads.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceBeaconInfoListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBeaconInfoListenerMethod0? = null,
) : Structure() {
    /**
     * Sets the Kotlin fields only; the new values reach native memory when JNA next writes this
     * structure.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceBeaconInfoListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    /**
     * The constructor arguments go straight to the parent, so the layout is the same and only the
     * way the table is passed differs.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceBeaconInfoListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceBeaconInfoListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
