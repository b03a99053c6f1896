/*
 * Forwards media preview config changes from Rust to a registered Kotlin listener. Rust holds only
 * a Long handle, which the onChange entry resolves through
 * FfiConverterTypeMediaPreviewConfigListener.handleMap. The free and clone entries remove the
 * handle from that same map or duplicate it there, and register passes the bundled vtable to the
 * native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfaceMediaPreviewConfigListener {
    internal object `onChange`: UniffiCallbackInterfaceMediaPreviewConfigListenerMethod0 {
        override fun callback(`uniffiHandle`: Long,`mediaPreviewConfig`: RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypeMediaPreviewConfigListener.handleMap.get(uniffiHandle)
            // Conversion of the config runs inside this lambda, and so inside
            // uniffiTraitInterfaceCall.
            val makeCall = { ->
                uniffiObj.`onChange`(
                    FfiConverterOptionalTypeMediaPreviewConfig.lift(`mediaPreviewConfig`),
                )
            }
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeMediaPreviewConfigListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeMediaPreviewConfigListener.handleMap.clone(handle)
        }
    }

    /**
     * This is a var, so register passes whatever object the field holds at the moment it runs.
     */
    internal var vtable = UniffiVTableCallbackInterfaceMediaPreviewConfigListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onChange`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(vtable)
    }
}
