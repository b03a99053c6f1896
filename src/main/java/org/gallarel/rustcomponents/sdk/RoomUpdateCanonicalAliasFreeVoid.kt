/*
 * Frees the native void future; it must run once, after completion or cancellation.
 */
package org.gallarel.rustcomponents.sdk

internal object RoomUpdateCanonicalAliasFreeVoid: (Long) -> Unit {
    override fun invoke(future: Long) {
        UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future)
    }
}
