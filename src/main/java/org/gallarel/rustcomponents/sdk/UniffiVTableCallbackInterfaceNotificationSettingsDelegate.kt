package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

// A JNA Structure is slightly different than a Kotlin data classes
// JNA requires that all the field are made public.
// We also have an inner class that inherits from Structure. This is needed to handle passing the struct by value.
// For example, a function returning this struct must be defined to return `UniffiByValue` rather than
// `UniffiVTableCallbackInterfaceNotificationSettingsDelegate`.
@Structure.FieldOrder("uniffiFree", "uniffiClone", "settingsDidChange")
internal open class UniffiVTableCallbackInterfaceNotificationSettingsDelegate(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var settingsDidChange: UniffiCallbackInterfaceNotificationSettingsDelegateMethod0? = null,
) : Structure() {
    /**
     * Adds no fields, so its layout is the parent's three pointers in the same FieldOrder; only
     * the ByValue marker differs.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        settingsDidChange: UniffiCallbackInterfaceNotificationSettingsDelegateMethod0? = null,
    ): UniffiVTableCallbackInterfaceNotificationSettingsDelegate(uniffiFree,uniffiClone,settingsDidChange,), Structure.ByValue

   /**
    * Overwrites all three callbacks with other's, nulls included; native memory sees them only
    * when JNA next writes this struct.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceNotificationSettingsDelegate) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        settingsDidChange = other.settingsDidChange
    }

}
