/*
 * Holds the function pointers the native library calls for a VerificationRequestListener.
 * uniffiFree and uniffiClone manage handles, and onChange delivers each new request state. The
 * fields must stay in the native vtable's order, or native calls reach the wrong function.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Structure

/**
 * The field order is the native vtable's.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceVerificationRequestListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onChange: UniffiCallbackInterfaceVerificationRequestListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant, so JNA passes the struct's contents rather than a pointer to
     * them.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onChange: UniffiCallbackInterfaceVerificationRequestListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceVerificationRequestListener(uniffiFree, uniffiClone, onChange), Structure.ByValue
}
