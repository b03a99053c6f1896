/*
 * Supplies the timeline listener's native struct: uniffiFree, uniffiClone and onUpdate in
 * annotation order, each a nullable JvmField so JNA can reach it by reflection.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceTimelineListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceTimelineListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceTimelineListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }
    /**
     * Instances of this subclass travel by value: JNA copies the three fields into the call
     * instead of passing a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceTimelineListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceTimelineListener(uniffiFree, uniffiClone, onUpdate,), Structure.ByValue
}
