/*
 * Represents, as a JNA structure, the native table for a dehydrated-device event listener:
 * uniffiFree and uniffiClone followed by the onEvent slot.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Native code finds each slot by position, not by name, so this order has to match the native
 * table.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
internal open class UniffiVTableCallbackInterfaceDehydratedDeviceEventListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onEvent`: UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0? = null,
) : Structure() {
    /**
     * Assigns every slot from other, nulls included, without writing to native memory.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDehydratedDeviceEventListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onEvent` = other.`onEvent`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onEvent`: UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceDehydratedDeviceEventListener(`uniffiFree`, `uniffiClone`, `onEvent`), Structure.ByValue
}
