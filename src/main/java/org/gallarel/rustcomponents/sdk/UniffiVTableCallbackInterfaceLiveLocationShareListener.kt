/*
 * Describes, as a JNA structure, the table of native function pointers (free, clone and one
 * listener method) that native code uses to call into a Kotlin listener; uniffiSetValue fills a
 * JNA-allocated copy in place.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA lays the fields out in this order rather than constructor order, so this list must match the
 * native struct.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceLiveLocationShareListener(
    @JvmField
    internal var call: UniffiCallbackInterfaceLiveLocationShareListenerMethod0? = null,
    @JvmField
    internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField
    internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
) : Structure() {
    /**
     * Copies every pointer from another instance so a struct JNA already allocated can be filled
     * in place.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceLiveLocationShareListener) {
        call = other.call
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
    }

    /**
     * Structure.ByValue makes JNA pass the struct's contents instead of a pointer to it.
     */
    class UniffiByValue(
        call: UniffiCallbackInterfaceLiveLocationShareListenerMethod0? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
    ):UniffiVTableCallbackInterfaceLiveLocationShareListener(call, uniffiFree, uniffiClone), Structure.ByValue
}
