/*
 * Mirrors the native record whose entries are free, clone and onUpdate, in that order, and lets
 * callers fill it, copy it from another instance, or pass it inline via UniffiByValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * The strings must spell the Kotlin field names exactly, since JNA looks the fields up by these
 * names.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomDirectorySearchEntriesListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
