/*
 * Releases the RustBuffer future for this handle once its result has been taken.
 */
package org.gallarel.rustcomponents.sdk

/**
 * @suppress
 */
internal object ClientIgnoredUsersFree : (Long) -> Unit {
    override fun invoke(future: Long) {
        return UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
