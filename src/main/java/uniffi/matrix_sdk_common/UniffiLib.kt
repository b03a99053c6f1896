package uniffi.matrix_sdk_common

import com.sun.jna.Native

/**
 * Direct JNA bindings: each external fun is bound to the native symbol of the same name when this
 * object is first touched.
 */
internal object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_common"))
    }

    external fun ffi_matrix_sdk_common_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_common_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
}
