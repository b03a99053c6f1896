/*
 * Holds the function pointers the native library calls for a QR code listener. uniffiFree and
 * uniffiClone manage handles, and onChange delivers each new state. The field order must match the
 * native vtable, or calls reach the wrong function.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Structure

/**
 * The field order is the native vtable's.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceQrCodeListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onChange: UniffiCallbackInterfaceQrCodeListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant, so JNA passes the struct itself rather than a pointer to it.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onChange: UniffiCallbackInterfaceQrCodeListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceQrCodeListener(uniffiFree, uniffiClone, onChange), Structure.ByValue
}
