/*
 * Lets native code call a Kotlin logger kept in FfiConverterTypeLogger.handleMap under a long
 * handle. register gives the vtable of free, clone and log callbacks to the native library. log
 * lifts the line to a String and runs the call through uniffiTraitInterfaceCall along with the
 * call status.
 */
package org.gallarel.rustcomponents.sdk.crypto

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceLogger {

    internal object log: UniffiCallbackInterfaceLoggerMethod0 {
        override fun callback(`uniffiHandle`: Long,`logLine`: RustBuffer.ByValue,uniffiOutReturn: Pointer,uniffiCallStatus: UniffiRustCallStatus,) {
            val uniffiObj = FfiConverterTypeLogger.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.log(
                    FfiConverterString.lift(`logLine`),
                )
            }
            // log returns Unit, so this ignores its input and nothing is written to
            // uniffiOutReturn.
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
            // Native code drops a handle here, which removes that handle's entry from the map.
            FfiConverterTypeLogger.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeLogger.handleMap.clone(handle)
        }
    }


    internal var vtable = UniffiVTableCallbackInterfaceLogger.UniffiByValue(
        uniffiFree,
        uniffiClone,
        log,
    )

    internal fun `register`(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_crypto_ffi_fn_init_callback_vtable_logger(vtable)
    }
}
