/*
 * Sends user profile updates from Rust to a Kotlin listener. Rust passes a Long handle that
 * FfiConverterTypeProfileListener.handleMap turns back into the listener. The free and clone
 * entries maintain handles in that same map, and register installs the vtable on the native side.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceProfileListener {
    internal object `onUpdate`: UniffiCallbackInterfaceProfileListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`profile`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeProfileListener.handleMap.get(uniffiHandle)
            // The profile is lifted inside the lambda, so uniffiTraitInterfaceCall covers both the
            // conversion and the listener call.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeUserProfile.lift(`profile`),
                )
            }
            // The result is Unit, so uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeProfileListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeProfileListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceProfileListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_profilelistener(vtable)
    }
}
