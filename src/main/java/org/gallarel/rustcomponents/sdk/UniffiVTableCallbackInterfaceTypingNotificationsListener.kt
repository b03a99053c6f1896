/*
 * A JNA structure mirroring a native table of three callback pointers: free, clone and the
 * listener's one method. uniffiSetValue copies a whole table in, and UniffiByValue passes the same
 * layout by value rather than by pointer.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Native layout follows this order, so reordering puts callbacks in the wrong slots.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceTypingNotificationsListener (
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var call: UniffiCallbackInterfaceTypingNotificationsListenerMethod0? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceTypingNotificationsListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        call = other.call
    }

    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        call: UniffiCallbackInterfaceTypingNotificationsListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceTypingNotificationsListener(uniffiFree, uniffiClone, call), Structure.ByValue
}
