/*
 * Frees a void Rust future; the handle is invalid once this returns.
 */
package org.gallarel.rustcomponents.sdk


internal object StopLiveLocationShareFree : Function1<Long, Unit> {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
