/*
 * Maps a three-slot native record (free, clone, call) onto Kotlin fields that JNA reads and writes
 * by reflection, which is why each is a @JvmField rather than a property.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceIgnoredUsersListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `call`: UniffiCallbackInterfaceIgnoredUsersListenerMethod0? = null,
) : Structure() {
    /**
     * Copies the three references field by field; nothing reaches native memory until JNA next
     * writes this structure.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceIgnoredUsersListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `call` = other.`call`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceIgnoredUsersListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceIgnoredUsersListener(`uniffiFree`, `uniffiClone`, `call`), Structure.ByValue
}
