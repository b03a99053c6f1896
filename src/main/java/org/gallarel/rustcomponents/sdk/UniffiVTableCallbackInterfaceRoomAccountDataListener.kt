/*
 * Exposes a three-entry native record (free, clone, onChange) as a JNA Structure, with a by-value
 * subclass for calls that copy the record rather than point to it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceRoomAccountDataListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onChange`: UniffiCallbackInterfaceRoomAccountDataListenerMethod0? = null,
) : Structure() {
    /**
     * Assigns all three fields from other; because JNA writes Java fields to native memory only
     * when the structure is written, a record already held by native code keeps its old entries
     * until then.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomAccountDataListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onChange` = other.`onChange`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceRoomAccountDataListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomAccountDataListener(`uniffiFree`, `uniffiClone`, `onChange`), Structure.ByValue
}
