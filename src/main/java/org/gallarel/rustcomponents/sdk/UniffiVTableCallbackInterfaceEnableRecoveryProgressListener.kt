/*
 * Holds, as a JNA structure, the three callback slots of an enable-recovery progress listener
 * table read by native code.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * This order sets the memory layout JNA builds, so it must match the native table.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceEnableRecoveryProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0? = null,
) : Structure() {
    /**
     * Overwrites all three slots with those of other, null ones too.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceEnableRecoveryProgressListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    /**
     * Passed by value, so JNA copies the whole table into the call.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceEnableRecoveryProgressListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceEnableRecoveryProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
