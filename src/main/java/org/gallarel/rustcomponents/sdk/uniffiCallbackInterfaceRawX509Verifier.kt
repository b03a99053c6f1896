/*
 * Bridges native calls to a Kotlin RawX509Verifier. Each vtable entry is an object whose callback
 * resolves a handle in FfiConverterTypeRawX509Verifier.handleMap, so free, clone and verify all
 * share that map. register hands the table to the library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.ByteByReference
import uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature

internal object uniffiCallbackInterfaceRawX509Verifier {
    internal object `verify` : UniffiCallbackInterfaceRawX509VerifierMethod0 {
        override fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue,`sig`: uniffi.matrix_sdk_crypto.RustBuffer.ByValue,`uniffiOutReturn`: ByteByReference,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeRawX509Verifier.handleMap.get(uniffiHandle)
            // Wrapped in a lambda so that the shared helper, not this method, runs verify on the
            // lifted message bytes and signature.
            val makeCall = { -> 
                uniffiObj.`verify`(
                    FfiConverterByteArray.lift(`message`),
                    FfiConverterTypeRawX509Signature.lift(`sig`),
                )
            }
            // The Boolean result goes back to native code as a byte written through the
            // out-reference, not as a return value.
            val writeReturn = { value: Boolean -> uniffiOutReturn.setValue(FfiConverterBoolean.lower(value)) }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeRawX509Verifier.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeRawX509Verifier.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceRawX509Verifier.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `verify`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(vtable)
    }
}
