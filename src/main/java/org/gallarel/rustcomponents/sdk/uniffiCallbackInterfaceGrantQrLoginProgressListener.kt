/*
 * Lets Rust code deliver QR login progress updates to a Kotlin listener addressed by a Long
 * handle. The handle is a key into the converter's handle map, which all three vtable callbacks
 * share. Rust gets the vtable through register. It must then pair each clone with a free so that
 * map entries are released.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

@Suppress("ClassName")
public object uniffiCallbackInterfaceGrantQrLoginProgressListener {
    internal object onUpdate : UniffiCallbackInterfaceGrantQrLoginProgressListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj = FfiConverterTypeGrantQrLoginProgressListener.handleMap.get(uniffiHandle)
            // The lambda defers both lifting the state buffer and calling the listener until the
            // helper runs it against the call status.
            val makeCall = { -> uniffiObj.onUpdate(
                    FfiConverterTypeGrantQrLoginProgress.lift(state),
            )
            }
            // The listener returns nothing, so the return writer discards its Unit and leaves
            // uniffiOutReturn unwritten.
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
            FfiConverterTypeGrantQrLoginProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns a new handle from the map for the same listener, which Rust frees separately
            // through uniffiFree.
            return FfiConverterTypeGrantQrLoginProgressListener.handleMap.clone(handle)
        }
    }

    internal var vtable =
        UniffiVTableCallbackInterfaceGrantQrLoginProgressListener.UniffiByValue(
            uniffiFree,
            uniffiClone,
            onUpdate,
        )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(vtable)
    }
}
