package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * Field order sets the native memory layout. The callback comes first and the free function last,
 * matching the other vtables.
 */
@Structure.FieldOrder("didReceiveAuthError", "uniffiFree")
open class UniffiVTableCallbackInterfaceClientDelegate(
    @JvmField var `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * Marks the struct ByValue, so JNA copies it instead of passing a reference.
     */
    class UniffiByValue(
        `didReceiveAuthError`: UniffiCallbackInterfaceClientDelegateMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceClientDelegate(`didReceiveAuthError`,`uniffiFree`,), Structure.ByValue

   /**
    * Overwrites both fields with other's pointers. Either may be null, as the defaults are.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceClientDelegate) {
        `didReceiveAuthError` = other.`didReceiveAuthError`
        `uniffiFree` = other.`uniffiFree`
   }

}
