/*
 * Lays out, for JNA, the native callback table for the verification-state listener: free and clone
 * hooks, then onUpdate as the one method slot. The annotated field order fixes the native memory
 * layout.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceVerificationStateListener (
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceVerificationStateListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceVerificationStateListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

    /**
     * The ByValue marker makes JNA copy the struct itself into native calls rather than passing
     * its address.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceVerificationStateListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceVerificationStateListener(uniffiFree, uniffiClone, onUpdate), Structure.ByValue
}
