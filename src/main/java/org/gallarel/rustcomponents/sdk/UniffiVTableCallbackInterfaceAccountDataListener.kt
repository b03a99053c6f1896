/*
 * Describes, as a JNA Structure, a vtable of three nullable function pointers, free, clone and
 * onChange, laid out in the order that FieldOrder gives. The UniffiByValue subclass has the same
 * layout but is marked to pass by value, and uniffiSetValue copies another vtable's pointers into
 * this one, field by field.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onChange")
internal open class UniffiVTableCallbackInterfaceAccountDataListener(
    @JvmField var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    @JvmField var `uniffiClone`: UniffiCallbackInterfaceClone? = null,
    @JvmField var `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
) : Structure() {
    class UniffiByValue(
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
        `uniffiClone`: UniffiCallbackInterfaceClone? = null,
        `onChange`: UniffiCallbackInterfaceAccountDataListenerMethod0? = null,
    ): UniffiVTableCallbackInterfaceAccountDataListener(`uniffiFree`,`uniffiClone`,`onChange`,), Structure.ByValue

   /**
    * Copies all function pointers from other into this instance.
    */
   internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceAccountDataListener) {
        `uniffiFree` = other.`uniffiFree`
        `uniffiClone` = other.`uniffiClone`
        `onChange` = other.`onChange`
   }

}
