/*
 * JNA structure that mirrors a native table of function pointers for the listener, holding the
 * update callback and a free callback.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA lays out the fields in this order, so it has to match the layout of the native table.
 */
@Structure.FieldOrder("onUpdate", "uniffiFree")
@Suppress("UNUSED_PARAMETER", "unused")
internal open class UniffiVTableCallbackInterfaceBackPaginationStatusListener(
    @JvmField internal var `onUpdate`: UniffiCallbackInterfaceBackPaginationStatusListenerMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Copies both callback references from another table into this one.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceBackPaginationStatusListener) {
        `onUpdate` = other.`onUpdate`
        `uniffiFree` = other.`uniffiFree`
    }

    /**
     * By-value variant, so JNA passes the whole table as a struct rather than as a pointer.
     */
    class UniffiByValue(
        `onUpdate`: UniffiCallbackInterfaceBackPaginationStatusListenerMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceBackPaginationStatusListener(`onUpdate`, `uniffiFree`),
        Structure.ByValue
}
