/*
 * Carries room pagination status updates from Rust to a Kotlin listener, looked up by Long handle
 * in FfiConverterTypePaginationStatusListener.handleMap. The onUpdate, free and clone entries all
 * work on that map, and register sends their vtable to the native library.
 */
package org.gallarel.rustcomponents.sdk

import com.sun.jna.Pointer

internal object uniffiCallbackInterfacePaginationStatusListener {
    internal object `onUpdate`: UniffiCallbackInterfacePaginationStatusListenerMethod0 {
        /**
         * Unlike the other listeners here, the status buffer is of the uniffi.matrix_sdk
         * RustBuffer type and is lifted with that package's converter.
         */
        override fun callback(`uniffiHandle`: Long,`status`: uniffi.matrix_sdk.RustBuffer.ByValue, `uniffiOutReturn`: Pointer, uniffiCallStatus: UniffiRustCallStatus) {
            val uniffiObj = FfiConverterTypePaginationStatusListener.handleMap.get(uniffiHandle)
            val makeCall = { ->
                uniffiObj.`onUpdate`(
                    uniffi.matrix_sdk.FfiConverterTypeRoomPaginationStatus.lift(`status`),
                )
            }
            // There is no result to write back, because onUpdate returns Unit.
            val writeReturn = { _: Unit -> }
            uniffiTraitInterfaceCall(uniffiCallStatus, makeCall, writeReturn)
        }
    }

    internal object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypePaginationStatusListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypePaginationStatusListener.handleMap.clone(handle)
        }
    }

    internal var vtable = UniffiVTableCallbackInterfacePaginationStatusListener.UniffiByValue(
        uniffiFree,
        uniffiClone,
        `onUpdate`,
    )

    // Registers the foreign callback with the Rust side.
    internal fun register(lib: UniffiLib) {
        lib.uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener(vtable)
    }
}
