/*
 * Frees the future handle through the buffer-specific native free function, not the void one.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientResolveRoomAliasFreeRustBuffer : (Long) -> Unit {
    override operator fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future)
    }
}
