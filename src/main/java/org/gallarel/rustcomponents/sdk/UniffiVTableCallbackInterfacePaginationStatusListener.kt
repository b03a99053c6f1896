/*
 * Mirrors a native record with free, clone and onUpdate entries so that JNA can exchange it with
 * native code, either by pointer or, through UniffiByValue, inline.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Reordering these names moves each entry to a different offset, so native code reading the record
 * would find the wrong entry in each slot.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfacePaginationStatusListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfacePaginationStatusListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfacePaginationStatusListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfacePaginationStatusListenerMethod0? = null,
    ): UniffiVTableCallbackInterfacePaginationStatusListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
