/*
 * Passes native progress reports to a Kotlin object kept in
 * FfiConverterTypeProgressListener.handleMap under a long handle. register gives the vtable to the
 * native library. onProgress then finds the object, lifts both Int arguments and calls it through
 * uniffiTraitInterfaceCall, while clone and free work on entries in the same map.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceProgressListener {

    internal object onProgress: UniffiCallbackInterfaceProgressListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`progress`: Int,`total`: Int,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeProgressListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.onProgress(
                    FfiConverterInt.lift(`progress`),
                    FfiConverterInt.lift(`total`),
                )
            }
            val writeReturn = { _: Unit -> Unit }
            uniffiTraitInterfaceCall(
                uniffiCallStatus,
                makeCall,
                writeReturn,
            )
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeProgressListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns whatever handle handleMap.clone yields for the entry.
            return FfiConverterTypeProgressListener.handleMap.clone(handle)
        }
    }


    /**
     * The fields go in the order free, clone, then the single method, matching this constructor's
     * parameters.
     */
    internal var vtable = UniffiVTableCallbackInterfaceProgressListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        onProgress,
    )

    internal fun `register`(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_progresslistener(vtable)
    }
}
