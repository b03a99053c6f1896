package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// A JNA Structure is slightly different than a Kotlin data classes
// JNA requires that all the field are made public.
// We also have an inner class that inherits from Structure.
// that inner class is used to represent the CallbackInterface in and out when calling the foreign code.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onUpdate")
internal open class UniffiVTableCallbackInterfaceStickyEventsListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onUpdate: UniffiCallbackInterfaceStickyEventsListenerMethod0? = null,
) : Structure() {
    /**
     * Same three fields in the same order as the parent; the Structure.ByValue marker makes JNA
     * pass the contents, not a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onUpdate: UniffiCallbackInterfaceStickyEventsListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceStickyEventsListener(uniffiFree,uniffiClone,onUpdate,), Structure.ByValue

   /**
    * All three references are replaced, nulls included; this struct's native copy changes only on
    * JNA's next write.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceStickyEventsListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onUpdate = other.onUpdate
    }

}
