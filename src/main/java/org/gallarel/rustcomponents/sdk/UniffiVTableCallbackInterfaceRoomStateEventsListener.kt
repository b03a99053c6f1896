package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// A JNA Structure is slightly different than a Kotlin data classes
// JNA requires that all the field are made public.
// We also have an inner class that inherits from Structure.
// that inner class is used to represent the CallbackInterface in and out when calling the foreign code.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceRoomStateEventsListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceRoomStateEventsListenerMethod0? = null,
) : Structure() {
    /**
     * Marked Structure.ByValue so native code receives the struct's contents rather than a pointer
     * to it; fields and order come from the parent.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceRoomStateEventsListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceRoomStateEventsListener(uniffiFree,uniffiClone,onUpdate,), Structure.ByValue

   /**
    * Copies every field from other, so a null there clears it here too.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceRoomStateEventsListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

}
