package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// A JNA Structure is slightly different than a Kotlin data classes
// JNA requires that all the field are made public.
// We also have an inner class that inherits from Structure.
// that inner class is used to represent the CallbackInterface in and out when calling the foreign code.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onMessage")
internal open class UniffiVTableCallbackInterfaceToDeviceMessageListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onMessage: UniffiCallbackInterfaceToDeviceMessageListenerMethod0? = null,
) : Structure() {
    /**
     * Declares no fields of its own, so the by-value struct matches the parent's layout exactly;
     * JNA passes it as contents rather than a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onMessage: UniffiCallbackInterfaceToDeviceMessageListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceToDeviceMessageListener(uniffiFree,uniffiClone,onMessage,), Structure.ByValue

   /**
    * Replaces every callback with other's, nulls included, keeping this instance as the target.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceToDeviceMessageListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onMessage = other.onMessage
    }

}
