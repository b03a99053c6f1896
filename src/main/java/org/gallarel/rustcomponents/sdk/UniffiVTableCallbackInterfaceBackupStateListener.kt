/*
 * Holds, as a JNA structure, the three callback slots that native code reads for a backup-state
 * listener; uniffiSetValue copies slots from one table to another, and UniffiByValue passes a
 * table by value.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * The field order fixes the native memory layout, so it must match the native table exactly.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceBackupStateListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBackupStateListenerMethod0? = null,
) : Structure() {
    /**
     * Copies all three slots from other into this table, null ones included.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceBackupStateListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceBackupStateListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceBackupStateListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
