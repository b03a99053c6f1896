/*
 * Describes, as a JNA Structure, a native record of three entries (free, clone and onUpdate) that
 * can be filled in Kotlin, copied from another record with uniffiSetValue, or passed by value
 * through the UniffiByValue subclass.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Native memory follows this order, so it must match the layout that the native side expects for
 * the record.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceGrantQrLoginProgressListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceGrantQrLoginProgressListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onUpdate` = other.`onUpdate`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onUpdate`: UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceGrantQrLoginProgressListener(`uniffiFree`, `uniffiClone`, `onUpdate`), Structure.ByValue
}
