/*
 * Routes verification state changes from Rust to a Kotlin listener. A Long handle into
 * FfiConverterTypeVerificationStateListener.handleMap identifies the listener. onUpdate reads the
 * map, the free and clone entries alter it, and register hands the vtable that groups these
 * entries to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceVerificationStateListener {
    internal object `onUpdate`: UniffiCallbackInterfaceVerificationStateListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`status`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeVerificationStateListener.handleMap.get(uniffiHandle)
            // The status is lifted inside the lambda, so its conversion also runs within
            // uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    FfiConverterTypeVerificationState.lift(`status`),
                )
            }
            // With a Unit result, uniffiOutReturn stays unwritten.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeVerificationStateListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeVerificationStateListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceVerificationStateListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(vtable)
    }
}
