/*
 * Represents a native record with free and clone entries followed by onUpdate; the base form
 * travels by pointer and UniffiByValue travels inline, both with the same layout.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
) : Structure() {
    /**
     * Overwrites each field with other's value, nulls included, so a null entry in other clears
     * the matching entry here.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomListEntriesListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListEntriesListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomListEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
