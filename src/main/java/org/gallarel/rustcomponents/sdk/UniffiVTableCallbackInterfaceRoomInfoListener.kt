/*
 * Models a native record of free, clone and call entries for JNA; the fields are public and
 * mutable so that both constructor arguments and uniffiSetValue can fill them.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceRoomInfoListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceRoomInfoListenerMethod0? = null,
) : Structure() {
    /**
     * Accepts any instance of this class, including a UniffiByValue one, since that subclass
     * shares the same fields.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomInfoListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `call` = other.`call`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceRoomInfoListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomInfoListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}
