package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA uses this order for the native layout. Changing it would misplace the call and free function
 * pointers.
 */
@Structure.FieldOrder("call", "uniffiFree")
open class UniffiVTableCallbackInterfaceIdentityStatusChangeListener(
    @JvmField var `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * ByValue subclass, used where the struct itself is passed, not a pointer.
     */
    class UniffiByValue(
        `call`: UniffiCallbackInterfaceIdentityStatusChangeListenerMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceIdentityStatusChangeListener(`call`,`uniffiFree`,), Structure.ByValue

   /**
    * Copies both function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceIdentityStatusChangeListener) {
        `call` = other.`call`
        `uniffiFree` = other.`uniffiFree`
   }

}
