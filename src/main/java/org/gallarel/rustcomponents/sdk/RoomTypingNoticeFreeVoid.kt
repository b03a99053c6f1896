/*
 * Frees the native void future; call once, after completion or cancellation.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomTypingNoticeFreeVoid: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
