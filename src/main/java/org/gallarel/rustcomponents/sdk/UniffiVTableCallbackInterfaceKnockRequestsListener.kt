/*
 * Declares the vtable for the KnockRequestsListener callback interface as a JNA Structure holding
 * free, clone and call function pointers, all null by default. UniffiByValue builds the same
 * layout flagged for pass-by-value use. uniffiSetValue overwrites this instance's three pointers
 * with another's, so both vtables then point at the same functions.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Field order defines the native struct layout expected by the library.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceKnockRequestsListener(
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField var `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceKnockRequestsListener(`uniffiFree`,`uniffiClone`,`call`,), Structure.ByValue

   /**
    * Copies all function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceKnockRequestsListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `call` = other.`call`
   }

}
