package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA uses this order for the native layout. Changing it would misplace the function pointers.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "call")
internal open class UniffiVTableCallbackInterfaceIdentityStatusChangeListener(
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField var `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
) : Structure() {
    /**
     * ByValue subclass, used where the struct itself is passed, not a pointer.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceIdentityStatusChangeListener(`uniffiFree`,`uniffiClone`,`call`,), Structure.ByValue

   /**
    * Copies all function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceIdentityStatusChangeListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `call` = other.`call`
   }

}
