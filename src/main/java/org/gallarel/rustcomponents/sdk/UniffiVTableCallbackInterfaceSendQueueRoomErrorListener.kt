/*
 * Represents a native record whose third entry is onError, after free and clone, as a JNA
 * Structure that can be passed by pointer or, via UniffiByValue, inline.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA reads the fields in exactly this order when it sizes and writes the record, so the list must
 * not be sorted or changed on its own.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onError")
internal open class UniffiVTableCallbackInterfaceSendQueueRoomErrorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onError`: UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSendQueueRoomErrorListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onError` = other.`onError`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onError`: UniffiCallbackInterfaceSendQueueRoomErrorListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSendQueueRoomErrorListener(`uniffiFree`, `uniffiClone`, `onError`), Structure.ByValue
}
