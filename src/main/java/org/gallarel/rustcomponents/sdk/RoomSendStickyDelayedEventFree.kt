/*
 * Frees the native buffer-returning Rust future identified by the given handle.
 */
package org.gallarel.rustcomponents.sdk

@Suppress("NAME_SHADOWING")
internal object RoomSendStickyDelayedEventFree : (Long) -> Unit {
    override fun invoke(future: Long) = UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
}
