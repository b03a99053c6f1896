/*
 * Routes Rust calls into a Kotlin RawX509Signer implementation. Each callback object is one vtable
 * slot: it finds the Kotlin object by handle in FfiConverterTypeRawX509Signer.handleMap, runs the
 * method, and hands the result back through an out-parameter. Errors come back through the call
 * status instead. The free and clone slots manage the handle's lifetime, and register gives the
 * whole vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.ptr.LongByReference

// Put the implementation in an object so we don't pollute the top-level namespace
@Suppress("ClassName", "unused")
object uniffiCallbackInterfaceRawX509Signer {

    object sign : UniffiCallbackInterfaceRawX509SignerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            message: RustBuffer.ByValue,
            uniffiOutReturn: uniffi.matrix_sdk_crypto.RustBuffer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle comes from Rust and must still be in handleMap, which holds only handles
            // that were cloned and not yet freed.
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.sign(
                    FfiConverterByteArray.lift(message),
                )
            }
            // The signature is lowered with the matrix_sdk_crypto converter, matching the
            // crypto-module RustBuffer type of uniffiOutReturn.
            val writeReturn = { value: uniffi.matrix_sdk_crypto.RawX509Signature ->
                uniffiOutReturn.setValue(uniffi.matrix_sdk_crypto.FfiConverterTypeRawX509Signature.lower(value))
            }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: ClientException ->
                    FfiConverterTypeClientError.lower(e)
                },
            )
        }
    }

    object validityNotAfter : UniffiCallbackInterfaceRawX509SignerMethod1 {
        override fun callback(
            uniffiHandle: Long,
            uniffiOutReturn: LongByReference,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeRawX509Signer.handleMap.get(uniffiHandle)
            val makeCall = { uniffiObj.validityNotAfter() }
            // The ULong result is lowered to a signed Long so it fits in the LongByReference
            // out-parameter.
            val writeReturn = { value: kotlin.ULong ->
                uniffiOutReturn.setValue(FfiConverterULong.lower(value))
            }
            uniffiTraitInterfaceCallWithError(
                uniffiCallStatus,
                makeCall,
                writeReturn,
                { e: ClientException ->
                    FfiConverterTypeClientError.lower(e)
                },
            )
        }
    }

    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Rust calls this when it drops its reference, and removing the entry frees the map's
            // hold on the Kotlin object.
            FfiConverterTypeRawX509Signer.handleMap.remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * This gives Rust a new handle to the same object, which it must later free separately.
         */
        override fun callback(handle: Long): Long =
            FfiConverterTypeRawX509Signer.handleMap.clone(handle)
    }

    // The RawX509Signer VTable; it must stay allocated for as long as Rust might use it.
    internal var vtable = UniffiVTableCallbackInterfaceRawX509Signer.UniffiByValue(
        uniffiFree,
        uniffiClone,
        sign,
        validityNotAfter,
    )

    // Register the RawX509Signer VTable in Rust, which allows it to receive callbacks.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(vtable)
    }
}
