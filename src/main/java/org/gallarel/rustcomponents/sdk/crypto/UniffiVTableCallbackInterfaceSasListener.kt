/*
 * Holds the function pointers the native library calls for a SasListener. uniffiFree and
 * uniffiClone manage handles, and onChange delivers each new SAS state. Changing the field order
 * would send native calls to the wrong function.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Structure

/**
 * The field order is the native vtable's.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceSasListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onChange: UniffiCallbackInterfaceSasListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant, so JNA passes the struct itself rather than a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onChange: UniffiCallbackInterfaceSasListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceSasListener(uniffiFree, uniffiClone, onChange), Structure.ByValue
}
