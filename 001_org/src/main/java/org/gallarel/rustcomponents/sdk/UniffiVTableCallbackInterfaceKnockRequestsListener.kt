package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Field order defines the native struct layout expected by the library. Keep call before
 * uniffiFree.
 */
@Structure.FieldOrder("call", "uniffiFree")
open class UniffiVTableCallbackInterfaceKnockRequestsListener(
    @JvmField var `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * ByValue form so JNA passes the struct contents directly.
     */
    class UniffiByValue(
        `call`: UniffiCallbackInterfaceKnockRequestsListenerMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceKnockRequestsListener(`call`,`uniffiFree`,), Structure.ByValue

   /**
    * Copies both function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceKnockRequestsListener) {
        `call` = other.`call`
        `uniffiFree` = other.`uniffiFree`
   }

}
