/*
 * Lets the native library call a Kotlin DehydratedDeviceEventListener by handle. onEvent finds the
 * object in FfiConverterTypeDehydratedDeviceEventListener.handleMap, lifts the event buffer and
 * runs the call through uniffiTraitInterfaceCall, which fills the call status. uniffiFree removes
 * a handle and uniffiClone adds another for the same object. register passes the vtable to the
 * native library, so no callback can arrive before it.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceDehydratedDeviceEventListener {
    internal object `onEvent`: UniffiCallbackInterfaceDehydratedDeviceEventListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`event`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeDehydratedDeviceEventListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onEvent`(
                    FfiConverterTypeDehydratedDeviceEvent.lift(`event`),
                )
            }
            // onEvent returns Unit, so nothing is written into uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeDehydratedDeviceEventListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeDehydratedDeviceEventListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceDehydratedDeviceEventListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onEvent`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(vtable)
    }
}
