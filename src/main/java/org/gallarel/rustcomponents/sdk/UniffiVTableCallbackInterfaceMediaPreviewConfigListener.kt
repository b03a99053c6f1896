/*
 * Lays out a native record whose third entry is onChange, after free and clone; the base class is
 * passed by reference, and the UniffiByValue subclass lets the same record be passed inline.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceMediaPreviewConfigListener(
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var `onChange`: UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0? = null,
) : Structure() {
    /**
     * Overwrites all three fields with the other record's references, a shallow copy that leaves
     * other unchanged.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMediaPreviewConfigListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onChange` = other.`onChange`
    }

    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceMediaPreviewConfigListener(`uniffiFree`, `uniffiClone`, `onChange`), Structure.ByValue
}
