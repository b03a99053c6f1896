/*
 * Describes, as a JNA structure, the native table of three callback slots for a grant-generated QR
 * login progress listener; each slot is null until set.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * The native side reads slots by position, so keep this order in step with its table.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0? = null,
) : Structure() {
    /**
     * Changes only the Kotlin fields; JNA copies them to native memory on its next write.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
