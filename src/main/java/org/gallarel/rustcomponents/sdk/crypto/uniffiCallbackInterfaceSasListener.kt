/*
 * Routes native calls on a SAS listener to a Kotlin object stored in
 * FfiConverterTypeSasListener.handleMap, since native code holds only a Long handle. onChange
 * looks the object up, lifts the state buffer and invokes it through uniffiTraitInterfaceCall,
 * which reports the outcome in the call status. uniffiClone and uniffiFree duplicate and drop
 * handles in that same map. register hands the vtable to the library, which is needed before any
 * of these callbacks can arrive.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Pointer

@Suppress("UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS")
object uniffiCallbackInterfaceSasListener {
    object onChange : UniffiCallbackInterfaceSasListenerMethod0 {
        override fun callback(
            uniffiHandle: Long,
            state: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,

        ) {
            val uniffiObj = FfiConverterTypeSasListener.handleMap.get(uniffiHandle)
            val makeCall = {
                    uniffiObj.`onChange`(
                        FfiConverterTypeSasState.lift(state),
                    )
            }
            // The listener method returns Unit, so nothing is written to uniffiOutReturn.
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
            // Drops this handle's entry in the map.
            FfiConverterTypeSasListener.handleMap.remove(handle)
        }
    }
    object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeSasListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceSasListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onChange,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_saslistener(vtable)
    }
}
