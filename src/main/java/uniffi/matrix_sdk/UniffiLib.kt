package uniffi.matrix_sdk

import com.sun.jna.Native

/**
 * Direct JNA bindings: each external fun is bound to the native symbol of the same name when this
 * object is first touched.
 */
internal object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk"))
    }

    // The Cleaner for the whole library
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }

    external fun uniffi_matrix_sdk_fn_clone_oauthauthorizationdata(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long

    external fun uniffi_matrix_sdk_fn_free_oauthauthorizationdata(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit

    external fun uniffi_matrix_sdk_fn_method_oauthauthorizationdata_login_url(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    external fun ffi_matrix_sdk_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
}
