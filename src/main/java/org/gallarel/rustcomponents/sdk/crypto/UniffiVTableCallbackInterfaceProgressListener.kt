/*
 * Holds the function pointers the native library calls for a ProgressListener. uniffiFree and
 * uniffiClone manage handles, and onProgress reports progress against a total. The fields must
 * keep the native order, or calls land on the wrong function.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Structure

/**
 * The field order is the native vtable's.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onProgress")
internal open class UniffiVTableCallbackInterfaceProgressListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onProgress: UniffiCallbackInterfaceProgressListenerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant, so JNA passes the struct itself rather than a pointer to it.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onProgress: UniffiCallbackInterfaceProgressListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceProgressListener(uniffiFree, uniffiClone, onProgress), Structure.ByValue
}
