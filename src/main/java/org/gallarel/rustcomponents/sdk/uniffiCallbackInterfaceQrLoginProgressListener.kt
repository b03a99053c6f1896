package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
@Suppress("ClassName", "unused")
object uniffiCallbackInterfaceQrLoginProgressListener {

    object onUpdate : UniffiCallbackInterfaceQrLoginProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle Rust passes in selects which registered Kotlin QrLoginProgressListener
            // receives this update.
            val uniffiObj = FfiConverterTypeQrLoginProgressListener.handleMap.get(uniffiHandle)
            // Lifting the state buffer is inside makeCall, so decoding runs only when
            // uniffiTraitInterfaceCall invokes it.
            val makeCall = { ->
                uniffiObj.onUpdate(
                    FfiConverterTypeQrLoginProgress.lift(state),
                )
            }
            // onUpdate returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Removes this handle's entry; the handle must not be used afterwards.
            FfiConverterTypeQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns a second handle for the same listener, and each handle is freed separately.
         */
        override fun callback(handle: Long): Long =
            FfiConverterTypeQrLoginProgressListener.handleMap.clone(handle)
    }

    // The QrLoginProgressListener VTable; it must stay allocated for as long as Rust might use it.
    internal var vtable = UniffiVTableCallbackInterfaceQrLoginProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onUpdate,
    )

    // Register the QrLoginProgressListener VTable in Rust, which allows it to receive callbacks.
    internal fun register(lib: UniffiLib) {
        // Must run before Rust delivers any QrLoginProgressListener update.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener(vtable)
    }
}
