/*
 * Provides the JNA layout of a native record holding free, clone and onUpdate, plus a by-value
 * subclass so the record can be passed inline rather than by address.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Each name must match a declared field exactly; JNA uses this list, not the Kotlin declaration
 * order, to place the entries.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSpaceRoomListPaginationStateListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
