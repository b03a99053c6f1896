/*
 * Wraps a native three-entry record (free, clone, onUpdate) in a JNA Structure whose fields
 * callers set through the constructor or by copying another record with uniffiSetValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Changing this order shifts the offset of every later entry, so the native reader would take the
 * wrong entry for each slot; the list and the constructor fields must change together.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceRoomListServiceSyncIndicatorListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
