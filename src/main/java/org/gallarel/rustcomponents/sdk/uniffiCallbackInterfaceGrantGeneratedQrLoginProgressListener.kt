/*
 * Lets Rust code call a Kotlin listener for generated QR login progress. The listener is known to
 * Rust only by a Long handle kept in the converter's shared handle map. register hands Rust a
 * vtable of three callbacks, and Rust can invoke them only after that call: onUpdate looks up the
 * listener and forwards a progress update, uniffiFree drops a handle and uniffiClone duplicates
 * one.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

@Suppress("ClassName")
public object uniffiCallbackInterfaceGrantGeneratedQrLoginProgressListener {
    internal object onUpdate : UniffiCallbackInterfaceGrantGeneratedQrLoginProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.get(uniffiHandle)
            // The state buffer is lifted inside the lambda, so decoding runs only when
            // uniffiTraitInterfaceCall invokes the call with the call status in hand.
            val makeCall = { -> uniffiObj.onUpdate(
                    FfiConverterTypeGrantGeneratedQrLoginProgress.lift(state),
            )
            }
            // onUpdate returns Unit, so nothing is written and uniffiOutReturn is left untouched.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes this handle's entry, so later lookups through it no longer reach the
            // listener.
            FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeGrantGeneratedQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(vtable)
    }
}
