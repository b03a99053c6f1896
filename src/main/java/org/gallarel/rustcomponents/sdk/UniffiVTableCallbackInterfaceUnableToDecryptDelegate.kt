/*
 * Holds, as a JNA structure, the native callback table for the unable-to-decrypt delegate: a free
 * hook, a clone hook and onUtd. Tables are filled field by field, or overwritten from another
 * table through uniffiSetValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUtd")
internal open class UniffiVTableCallbackInterfaceUnableToDecryptDelegate (
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUtd: UniffiCallbackInterfaceUnableToDecryptDelegateMethod0? = null,
) : Structure() {
    /**
     * Assigns only the Kotlin fields; native memory gets the new pointers when JNA next writes
     * this structure.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceUnableToDecryptDelegate) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUtd = other.onUtd
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUtd: UniffiCallbackInterfaceUnableToDecryptDelegateMethod0? = null,
    ): UniffiVTableCallbackInterfaceUnableToDecryptDelegate(uniffiFree, uniffiClone, onUtd), Structure.ByValue
}
