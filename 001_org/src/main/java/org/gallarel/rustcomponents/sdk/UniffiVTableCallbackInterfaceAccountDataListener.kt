package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

/**
 * JNA lays the struct out in this field order, so it must match the native vtable layout.
 * Reordering would misplace the function pointers.
 */
@Structure.FieldOrder("onChange", "uniffiFree")
open class UniffiVTableCallbackInterfaceAccountDataListener(
    @JvmField var `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    /**
     * ByValue variant, for when JNA must pass the struct itself rather than a pointer.
     */
    class UniffiByValue(
        `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ): UniffiVTableCallbackInterfaceAccountDataListener(`onChange`,`uniffiFree`,), Structure.ByValue

   /**
    * Copies both function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceAccountDataListener) {
        `onChange` = other.`onChange`
        `uniffiFree` = other.`uniffiFree`
   }

}
