/*
 * Describes a native record laid out as free, clone, onUpdate for JNA, filled through the
 * constructor or via uniffiSetValue, and passable by value through UniffiByValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceSendQueueListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceSendQueueListenerMethod0? = null,
) : Structure() {
    /**
     * After this call every field equals the matching field of other; later reassignments on
     * either record do not affect the other.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceSendQueueListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceSendQueueListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceSendQueueListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
