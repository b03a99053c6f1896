/*
 * Holds the function pointers the native library calls for a Logger. uniffiFree and uniffiClone
 * manage handles, and log delivers each line. Reordering the fields would make the native side
 * call the wrong function.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Structure

/**
 * The field order is the native vtable's.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "log")
internal open class UniffiVTableCallbackInterfaceLogger(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var log: UniffiCallbackInterfaceLoggerMethod0? = null,
) : Structure() {
    /**
     * This is the by-value variant, so JNA passes the struct's contents rather than a pointer to
     * them.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        log: UniffiCallbackInterfaceLoggerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceLogger(uniffiFree, uniffiClone, log), Structure.ByValue
}
