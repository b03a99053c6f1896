/*
 * Passes to-device messages from Rust to a Kotlin listener as strings. The listener is stored
 * under a Long handle in FfiConverterTypeToDeviceMessageListener.handleMap, which onMessage reads
 * and the free and clone entries change. register installs the vtable on the native side.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceToDeviceMessageListener {
    internal object `onMessage`: UniffiCallbackInterfaceToDeviceMessageListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeToDeviceMessageListener.handleMap.get(uniffiHandle)
            // Lifting the message inside the lambda keeps its conversion under
            // uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onMessage`(
                    FfiConverterString.lift(`message`),
                )
            }
            // onMessage returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeToDeviceMessageListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeToDeviceMessageListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceToDeviceMessageListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onMessage`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_todevicemessagelistener(vtable)
    }
}
