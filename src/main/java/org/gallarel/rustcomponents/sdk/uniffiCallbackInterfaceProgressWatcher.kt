package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

// Put the implementation in an object so we don't pollute the top-level namespace
@Suppress("ClassName", "unused")
object uniffiCallbackInterfaceProgressWatcher {

    object transmissionProgress : UniffiCallbackInterfaceProgressWatcherMethod0 {
        override fun callback(
            uniffiHandle: Long,
            progress: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The handle Rust passes in selects which registered Kotlin ProgressWatcher receives
            // this call.
            val uniffiObj = FfiConverterTypeProgressWatcher.handleMap.get(uniffiHandle)
            // Lifting the progress buffer is inside makeCall, so decoding runs only when
            // uniffiTraitInterfaceCall invokes it.
            val makeCall = { ->
                uniffiObj.transmissionProgress(
                    FfiConverterTypeTransmissionProgress.lift(progress),
                )
            }
            // transmissionProgress returns Unit, so nothing is written to uniffiOutReturn.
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
            FfiConverterTypeProgressWatcher.handleMap.remove(handle)
        }
    }

    object uniffiClone : UniffiCallbackInterfaceClone {
        /**
         * Returns a second handle for the same object, and each handle is freed separately.
         */
        override fun callback(handle: Long): Long =
            FfiConverterTypeProgressWatcher.handleMap.clone(handle)
    }

    // The ProgressWatcher VTable; it must stay allocated for as long as Rust might use it.
    internal var vtable = UniffiVTableCallbackInterfaceProgressWatcher.UniffiByValue(
        uniffiFree,
        uniffiClone,
        transmissionProgress,
    )

    // Register the ProgressWatcher VTable in Rust, which allows it to receive callbacks.
    internal fun register(lib: UniffiLib) {
        // Must run before Rust calls any ProgressWatcher method.
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher(vtable)
    }
}
