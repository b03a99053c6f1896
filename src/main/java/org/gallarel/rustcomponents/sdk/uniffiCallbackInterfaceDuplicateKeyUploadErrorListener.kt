/*
 * Lets Rust deliver duplicate-key upload errors to a Kotlin listener that it knows only by a Long
 * handle into FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap. The callback entry reads
 * that map, clone adds handles to it and free removes them, and register hands the vtable of all
 * three entries to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceDuplicateKeyUploadErrorListener {
    internal object `onDuplicateKeyUploadError`: UniffiCallbackInterfaceDuplicateKeyUploadErrorListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`message`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.get(uniffiHandle)
            // The optional message is lifted inside this lambda, so a failure while converting it
            // also happens within uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onDuplicateKeyUploadError`(
                    FfiConverterOptionalTypeDuplicateOneTimeKeyErrorMessage.lift(`message`),
                )
            }
            // The listener returns Unit, so nothing is written to uniffiOutReturn.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeDuplicateKeyUploadErrorListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onDuplicateKeyUploadError`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(vtable)
    }
}
