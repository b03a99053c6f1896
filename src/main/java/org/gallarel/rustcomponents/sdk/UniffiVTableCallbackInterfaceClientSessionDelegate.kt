/*
 * Defines, as a JNA structure, a native table of four callback slots for a client session
 * delegate: the uniffiFree and uniffiClone slots and two method slots. A table is built through
 * its constructor or filled from another with uniffiSetValue, and UniffiByValue passes it by
 * value.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * The two method slots follow uniffiFree and uniffiClone in this order, and the native side finds
 * each slot by its position.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "retrieveSessionFromKeychain", "saveSessionInKeychain")
internal open class UniffiVTableCallbackInterfaceClientSessionDelegate(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `retrieveSessionFromKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod0? = null,
    @JvmField internal var `saveSessionInKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod1? = null,
) : Structure() {
    /**
     * Copies all four slots, so null slots in other overwrite the existing ones with null.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceClientSessionDelegate) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `retrieveSessionFromKeychain` = other.`retrieveSessionFromKeychain`
        `saveSessionInKeychain` = other.`saveSessionInKeychain`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `retrieveSessionFromKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod0? = null,
        `saveSessionInKeychain`: UniffiCallbackInterfaceClientSessionDelegateMethod1? = null,
    ): UniffiVTableCallbackInterfaceClientSessionDelegate(`uniffiFree`, `uniffiClone`, `retrieveSessionFromKeychain`, `saveSessionInKeychain`), Structure.ByValue
}
