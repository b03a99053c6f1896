/*
 * Defines the native record for transmissionProgress, preceded by free and clone, and gives it a
 * by-value variant so native calls can take the record inline rather than as a pointer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "transmissionProgress")
internal open class UniffiVTableCallbackInterfaceProgressWatcher(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `transmissionProgress`: UniffiCallbackInterfaceProgressWatcherMethod0? = null,
) : Structure() {
    /**
     * Copies references only, so afterwards the entries of other and of this record point at the
     * same objects.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceProgressWatcher) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `transmissionProgress` = other.`transmissionProgress`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `transmissionProgress`: UniffiCallbackInterfaceProgressWatcherMethod0? = null,
    ): UniffiVTableCallbackInterfaceProgressWatcher(`uniffiFree`, `uniffiClone`, `transmissionProgress`), Structure.ByValue
}
