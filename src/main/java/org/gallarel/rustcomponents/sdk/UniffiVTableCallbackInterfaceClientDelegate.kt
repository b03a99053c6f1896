package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Field order sets the native memory layout. The free and clone functions come first, then the callback,
 * matching the other vtables.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "didReceiveAuthError")
internal open class UniffiVTableCallbackInterfaceClientDelegate(
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField var `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
) : Structure() {
    /**
     * Marks the struct ByValue, so JNA copies it instead of passing a reference.
     */
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
    ): UniffiVTableCallbackInterfaceClientDelegate(`uniffiFree`,`uniffiClone`,`didReceiveAuthError`,), Structure.ByValue

   /**
    * Overwrites all fields with other's pointers. Any may be null, as the defaults are.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceClientDelegate) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `didReceiveAuthError` = other.`didReceiveAuthError`
   }

}
