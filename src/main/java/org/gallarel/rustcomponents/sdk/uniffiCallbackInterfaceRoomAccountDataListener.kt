/*
 * Delivers room account data changes from native code to a Kotlin RoomAccountDataListener, looked
 * up by handle in FfiConverterTypeRoomAccountDataListener.handleMap. The free and clone entries
 * also update that map, and register must install the vtable before native code can reach
 * onChange.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceRoomAccountDataListener {
    internal object `onChange` : UniffiCallbackInterfaceRoomAccountDataListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`event`: RustBuffer.ByValue,`roomId`: RustBuffer.ByValue,`uniffiOutReturn`: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeRoomAccountDataListener.handleMap.get(uniffiHandle)
            // The event buffer is lifted into a RoomAccountDataEvent and the room id into a String
            // only when the helper invokes this lambda.
            val makeCall = { -> 
                uniffiObj.`onChange`(
                    FfiConverterTypeRoomAccountDataEvent.lift(`event`),
                    FfiConverterString.lift(`roomId`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    /**
     * Called by native code when it releases a handle. It removes that handle's entry from the
     * shared map.
     */
    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRoomAccountDataListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRoomAccountDataListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRoomAccountDataListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onChange`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(vtable)
    }
}
