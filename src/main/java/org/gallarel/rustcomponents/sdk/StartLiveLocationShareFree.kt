/*
 * Frees a buffer-returning Rust future; the handle must not be used afterwards.
 */
package org.gallarel.rustcomponents.sdk


internal object StartLiveLocationShareFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
