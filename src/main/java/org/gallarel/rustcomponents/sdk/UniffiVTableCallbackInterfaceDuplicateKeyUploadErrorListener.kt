/*
 * Models, as a JNA structure, the native table for a duplicate-key-upload-error listener with
 * three callback slots, each null by default; one table can be copied into another with
 * uniffiSetValue or passed by value through UniffiByValue.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Native code finds slots by position, so this list must match its table order.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onDuplicateKeyUploadError")
internal open class UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onDuplicateKeyUploadError`: UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onDuplicateKeyUploadError` = other.`onDuplicateKeyUploadError`
    }

    /**
     * Forwards all three arguments unchanged to the parent constructor.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onDuplicateKeyUploadError`: UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener(`uniffiFree`, `uniffiClone`, `onDuplicateKeyUploadError`), Structure.ByValue
}
